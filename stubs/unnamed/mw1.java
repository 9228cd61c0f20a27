package unnamed;

/** Stand-in for Compose's throwIllegalStateException. */
public final class mw1 {
    private mw1() {
    }

    public static void c(String message) {
        throw new IllegalStateException(message);
    }
}
