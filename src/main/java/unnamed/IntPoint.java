package unnamed;

/** A restored pair of ints (a grid state's first visible item and its scroll offset). */
public final class IntPoint {
    public final int x;
    public final int y;

    public IntPoint(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
