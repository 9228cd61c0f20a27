/*
 * Equality that tolerates null through Objects.equals, where areEqual and equal behave the same,
 * plus int comparison returning a negative, zero or positive result.
 */
package unnamed;

import java.util.Objects;

public final class ObjectUtils {
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static boolean equal(Object first, Object second) {
        return Objects.equals(first, second);
    }

    public static int compare(int first, int second) {
        return Integer.compare(first, second);
    }
}
