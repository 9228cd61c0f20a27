package unnamed;

/** Marks a removed entry left in place so other entries keep their positions. */
public final class Tombstone {
    public static final Object REMOVED = new Object();

    private Tombstone() {
    }
}
