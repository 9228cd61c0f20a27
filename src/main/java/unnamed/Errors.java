/*
 * Throws IllegalStateException or IllegalArgumentException carrying the caller's message.
 */
package unnamed;

/** Throw helpers; each member throws. */
public final class Errors {
    private Errors() {}

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalArgument(String message) {
        throw new IllegalArgumentException(message);
    }
}
