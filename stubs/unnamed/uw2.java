package unnamed;

/** Stand-in for Compose's Offset.copy: mask bit 1 keeps x, bit 2 keeps y. */
public final class uw2 {
    private uw2() {
    }

    public static long a(long offset, float y, int mask) {
        long high = offset & 0xffffffff00000000L;
        long low = (mask & 2) != 0 ? offset & 0xffffffffL : Float.floatToRawIntBits(y) & 0xffffffffL;
        return high | low;
    }
}
