package unnamed;

/** Stand-in for Compose's SnapshotStateList: a is its state record. */
public final class t54 {
    public final o84 a = new o84();
}
