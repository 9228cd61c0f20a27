package unnamed;

public final class RangeUtils {
    private RangeUtils() {}

    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    /** Compares two ranges packed into longs (start in the high half, end in the low half). */
    public static boolean sameRange(long first, long second) {
        return first == second;
    }
}
