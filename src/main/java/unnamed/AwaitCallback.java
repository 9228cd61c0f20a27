package unnamed;

/** A caller waiting for the next event of its owner. */
public interface AwaitCallback {
    void onEvent(Object event);
}
