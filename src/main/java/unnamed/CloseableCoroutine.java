package unnamed;

/** Holds the object the network logger reads its crash logger from (the app graph). */
public final class CloseableCoroutine {
    public final Object instance;

    public CloseableCoroutine(Object instance) {
        this.instance = instance;
    }
}
