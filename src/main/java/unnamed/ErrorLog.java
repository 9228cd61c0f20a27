package unnamed;

/**
 * Crash report keys go to Crashlytics. Failed checks, a refused config field (report) and broken
 * state (fail, illegalState), throw.
 */
public final class ErrorLog {
    private final CrashlyticsLogger crashlytics;

    public ErrorLog(CrashlyticsLogger crashlytics) {
        this.crashlytics = crashlytics;
    }

    // A null value clears the key.
    public void setKey(CrashKey key, String value) {
        crashlytics.logKey(key, value == null ? "" : value);
    }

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
