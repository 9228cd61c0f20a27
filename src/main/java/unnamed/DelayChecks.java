package unnamed;

/** Null check on the continuation a time limit belongs to. */
public final class DelayChecks {
    private DelayChecks() {}

    public static void check(Object continuation) {
        continuation.getClass();
    }
}
