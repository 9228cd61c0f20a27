package unnamed;

/**
 * JSON has no NaN or infinity, so such numbers are refused before they are written.
 */
public final class NumberChecks {
    public static void checkValid(double value) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            throw new IllegalArgumentException(value + " is not a valid double value as per JSON specification.");
        }
    }
}
