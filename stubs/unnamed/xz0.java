package unnamed;

/** Stand-in for Kotlin's range failure: the message followed by the value. */
public final class xz0 {
    private xz0() {
    }

    public static void m(Object value, String message) {
        throw new IllegalArgumentException(message + value);
    }
}
