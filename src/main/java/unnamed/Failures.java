/*
 * Throws IllegalStateException with the caller's message, or UnsupportedOperationException with no
 * message.
 */
package unnamed;

/** Throw helpers; each member throws. */
public final class Failures {
    private Failures() {}

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }

    public static void raise(String message) {
        throw new IllegalStateException(message);
    }

    public static void failWithValue(Object value, String message) {
        // The value is appended to the message: (42, "size ") gives "size 42", and a null value
        // gives "size null".
        throw new IllegalStateException(message + value);
    }

    public static void unsupported() {
        throw new UnsupportedOperationException();
    }
}
