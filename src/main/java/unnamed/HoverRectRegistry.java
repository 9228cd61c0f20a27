package unnamed;

/** The rect-change callbacks of a layout: chains of entries by node id, and the entries of detached nodes. */
public final class HoverRectRegistry {
    public long timestamp;
    public final IntKeyedMap entriesById = new IntKeyedMap();
    public HoverRectEntry detachedHead;
}
