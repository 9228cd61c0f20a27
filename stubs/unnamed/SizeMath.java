// Stand-in for Compose's Size helpers on a packed (width, height) float pair (part of the
// renderer stand-in).
package unnamed;

public final class SizeMath {
    private SizeMath() {}

    public static float minDimension(long packedSize) {
        return Math.min(Math.abs(Float.intBitsToFloat((int) (packedSize >> 32))), Math.abs(Float.intBitsToFloat((int) packedSize)));
    }

    // Layout constraints (ConstraintsFactory's packed format).
    public static int minWidth(long constraints) {
        return ConstraintsFactory.minWidth(constraints);
    }

    public static int maxWidth(long constraints) {
        return ConstraintsFactory.maxWidth(constraints);
    }

    public static int minHeight(long constraints) {
        return ConstraintsFactory.minHeight(constraints);
    }

    public static int maxHeight(long constraints) {
        return ConstraintsFactory.maxHeight(constraints);
    }

    /** An offset packed as Compose packs it: x's float bits high, y's low. */
    public static long toPacked(android.graphics.PointF point) {
        return ((long) Float.floatToRawIntBits(point.x) << 32) | (Float.floatToRawIntBits(point.y) & 0xFFFFFFFFL);
    }

    public static boolean equal(long first, long second) {
        return first == second;
    }
}
