package unnamed;

/** A layout's position in the window. */
public final class LayoutCoords {
    public final float x;
    public final float y;

    public LayoutCoords(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
