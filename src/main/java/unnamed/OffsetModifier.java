package unnamed;

/** Moves content by x, y in dp; rtlAware mirrors x right to left. */
public final class OffsetModifier {
    public final float x;
    public final float y;
    public final boolean rtlAware;

    public OffsetModifier(float x, float y, boolean rtlAware) {
        this.x = x;
        this.y = y;
        this.rtlAware = rtlAware;
    }
}
