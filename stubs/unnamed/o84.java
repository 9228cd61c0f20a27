package unnamed;

/** Stand-in for a SnapshotStateList record: c the list, d its modification count, e its structural count. */
public final class o84 {
    public q1 c = new q1(new java.util.ArrayList<>());
    public int d;
    public int e;
}
