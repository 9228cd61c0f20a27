/*
 * Moves a packed float offset from one coordinate space to another: on each axis it adds the
 * source origin and subtracts the target origin, with x in the high 32 bits.
 */
package unnamed;

/** Converts packed (x, y) offsets between two coordinate spaces, each given by its packed origin. */
public final class MouseWheelScrollableElement$rememberAnimatableDelta$1$1 {
    public final long sourceSpace;
    public final long targetSpace;

    public MouseWheelScrollableElement$rememberAnimatableDelta$1$1(long sourceSpace, long targetSpace) {
        this.sourceSpace = sourceSpace;
        this.targetSpace = targetSpace;
    }

    public long convert(long source, long offset, long target) {
        // For example, offset x 5, source x 10 and target x 3 give 12.
        float x = f(offset >> 32) + f(source >> 32) - f(target >> 32);
        float y = f(offset) + f(source) - f(target);
        return (long) Float.floatToRawIntBits(x) << 32 | Float.floatToRawIntBits(y) & 0xffffffffL;
    }

    private static float f(long bits) {
        return Float.intBitsToFloat((int) bits);
    }
}
