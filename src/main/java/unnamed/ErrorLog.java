package unnamed;

/**
 * Failed checks: a refused config field (report) and broken state (fail, illegalState) throw.
 */
public final class ErrorLog {
    public static void report(String message) {
        ConfigErrors.report(message);
    }

    public static void fail(String message) {
        throw new IllegalStateException(message);
    }

    public static void illegalState(String message) {
        throw new IllegalStateException(message);
    }
}
