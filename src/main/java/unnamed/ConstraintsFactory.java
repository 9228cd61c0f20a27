package unnamed;

/**
 * Layout constraints packed in a long: min width in bits 48-63, max width in 32-47, min height in
 * 16-31 and max height in 0-15. A max of 0xFFFF means unbounded (Integer.MAX_VALUE).
 */
public final class ConstraintsFactory {
    private static final int INFINITY = 0xFFFF;

    private ConstraintsFactory() {
    }

    /** Constraints from 0 to maxWidth and 0 to maxHeight; mask bit 2 leaves the width, bit 8 the height unbounded. */
    public static long create(int maxWidth, int maxHeight, int mask) {
        long w = (mask & 2) != 0 ? INFINITY : Math.min(maxWidth, INFINITY - 1);
        long h = (mask & 8) != 0 ? INFINITY : Math.min(maxHeight, INFINITY - 1);
        return w << 32 | h;
    }

    private static int field(long constraints, int shift) {
        int value = (int) (constraints >>> shift) & 0xFFFF;
        return value == INFINITY ? Integer.MAX_VALUE : value;
    }

    public static int minWidth(long constraints) {
        return field(constraints, 48);
    }

    public static int maxWidth(long constraints) {
        return field(constraints, 32);
    }

    public static int minHeight(long constraints) {
        return field(constraints, 16);
    }

    public static int maxHeight(long constraints) {
        return field(constraints, 0);
    }
}
