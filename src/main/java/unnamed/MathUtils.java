package unnamed;

public final class MathUtils {
    private MathUtils() {
    }

    /** value kept within min and max. */
    public static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }
}
