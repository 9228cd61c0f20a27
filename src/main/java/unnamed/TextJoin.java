/*
 * Appends value then last to builder and returns the builder's whole text.
 */
package unnamed;

public final class TextJoin {
    private TextJoin() {}

    public static String finish(StringBuilder builder, int value, char last) {
        return builder.append(value).append(last).toString();
    }
}
