/*
 * Static helpers that concatenate their arguments into one String or StringBuilder; none adds text
 * of its own.
 */
package unnamed;

/**
 * Joins message parts into one string.
 */
public final class StringFormatter {
    public static String concat(String first, Object second, String third) {
        return first + second + third;
    }

    public static StringBuilder builderOf(String first, String second, String third) {
        return new StringBuilder(first).append(second).append(third);
    }

    public static String join(String first, String second, String third) {
        return first + second + third;
    }

    /**
     * The prefix comes first even though the count is the first argument: (3, "n=") gives "n=3".
     */
    public static String countOf(int count, String prefix) {
        return prefix + count;
    }

    /**
     * ("ages ", 1, 5, "-") gives "ages 1-5".
     */
    public static String rangePhrase(String prefix, int min, int max, String separator) {
        return prefix + min + separator + max;
    }

    public static String format(String first, String second, String third, String fourth, String fifth) {
        return first + second + third + fourth + fifth;
    }
}
