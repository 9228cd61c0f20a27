package unnamed;

/** Stand-in for Compose's Stroke draw style: width in px (the rest defaults). */
public final class v94 {
    public final float width;

    public v94(float width, float miter, int cap, int join, Object pathEffect, int mask) {
        this.width = width;
    }

    @Override
    public String toString() {
        return "stroke " + width;
    }
}
