package unnamed;

/** Stand-in for Compose's Rect in px; i(offset) moves it by a packed offset. */
public final class di3 {
    public final float left, top, right, bottom;

    public di3(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public di3 i(long offset) {
        float dx = Float.intBitsToFloat((int) (offset >> 32)), dy = Float.intBitsToFloat((int) offset);
        return new di3(left + dx, top + dy, right + dx, bottom + dy);
    }
}
