package unnamed;

/** Shifts content by x, y in dp (an absolute offset unless rtlAware). */
public final class ShiftModifier {
    public final float x;
    public final float y;
    public final boolean rtlAware;

    public ShiftModifier(float x, float y, boolean rtlAware) {
        this.x = x;
        this.y = y;
        this.rtlAware = rtlAware;
    }
}
