package unnamed;

/** Stand-in for Kotlin's error(message). */
public final class wz {
    private wz() {
    }

    public static void k(String message) {
        throw new IllegalStateException(message);
    }
}
