// Stand-in for Compose's DrawContext (part of the renderer stand-in): the canvas, its packed size
// and the transform that applies to it.
package unnamed;


public final class DrawingContext {
    private final DrawCanvas canvas;
    public long size;
    public final DrawTransform transform;

    public DrawingContext(DrawCanvas canvas, long size) {
        this.canvas = canvas;
        this.size = size;
        this.transform = new DrawTransform(canvas);
    }

    public long getSize() {
        return size;
    }

    public DrawCanvas getCanvas() {
        return canvas;
    }
}
