// Stand-in for Compose's Stroke draw style (part of the renderer stand-in).
package unnamed;

public final class StrokeStyle {
    public final float width;
    public final float miter;

    /** (width, miter, cap, join, pathEffect, defaults mask) as Compose's synthetic constructor takes them. */
    public StrokeStyle(float width, float miter, int cap, int join, Object pathEffect, int mask) {
        this.width = width;
        this.miter = (mask & 2) != 0 ? 4.0F : miter;
    }
}
