package unnamed;

/**
 * Stand-in for a Compose NodeCoordinator (a renderer, not rebuilt): its size (packed ints) and its
 * position in its parent coordinator (packed floats).
 */
public final class LayoutCoordinator {
    public final LayoutCoordinator parent;
    public final long position;
    public final long size;

    public LayoutCoordinator(LayoutCoordinator parent, long position, long size) {
        this.parent = parent;
        this.position = position;
        this.size = size;
    }

    private float rootX() {
        return Float.intBitsToFloat((int) (position >> 32)) + (parent == null ? 0f : parent.rootX());
    }

    private float rootY() {
        return Float.intBitsToFloat((int) position) + (parent == null ? 0f : parent.rootY());
    }

    /** offset in source's space, in this coordinator's space. */
    public long localPositionOf(LayoutCoordinator source, long offset) {
        float x = Float.intBitsToFloat((int) (offset >> 32)) + source.rootX() - rootX();
        float y = Float.intBitsToFloat((int) offset) + source.rootY() - rootY();
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }
}
