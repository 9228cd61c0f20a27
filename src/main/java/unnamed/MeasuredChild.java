package unnamed;

/** A measured child and where it was placed (x, y, z). */
public final class MeasuredChild {
    public final int width;
    public final int height;
    public int x;
    public int y;
    public float zIndex;

    public MeasuredChild(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
