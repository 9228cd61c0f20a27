/*
 * Throws an IllegalArgumentException whose message joins before, value and after in that order.
 */
package unnamed;

public final class ArraySetKt {
    private ArraySetKt() {
    }

    public static void raiseError(String before, Object value, String after) {
        throw new IllegalArgumentException(before + value + after);
    }
}
