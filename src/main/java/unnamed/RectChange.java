package unnamed;

/** A node's new rect: corners in its layout (packed ints), offsets in the window and on screen, when, and its transform. */
public final class RectChange {
    public final long topLeft;
    public final long bottomRight;
    public final long viewportOffset;
    public final long screenOffset;
    public final long timestamp;
    public final float[] matrix;
    public final NodeDelegate node;

    public RectChange(long topLeft, long bottomRight, long viewportOffset, long screenOffset, long timestamp, float[] matrix, NodeDelegate node) {
        this.topLeft = topLeft;
        this.bottomRight = bottomRight;
        this.viewportOffset = viewportOffset;
        this.screenOffset = screenOffset;
        this.timestamp = timestamp;
        this.matrix = matrix;
        this.node = node;
    }
}
