package unnamed;

/** Stand-in for Compose's TextUnit: sp values packed in a long (type 1 in the high 32 bits, the float's bits low). */
public final class TextUnits {
    public static final long UNSPECIFIED = 0L;

    private TextUnits() {
    }

    public static long ofDouble(double sp) {
        return 1L << 32 | Float.floatToRawIntBits((float) sp) & 0xffffffffL;
    }

    public static long ofInt(int sp) {
        return ofDouble(sp);
    }

    public static float valueOf(long unit) {
        return Float.intBitsToFloat((int) unit);
    }
}
