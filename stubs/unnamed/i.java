package unnamed;

/** Stand-in for Kotlin's exhaustive-when failure. */
public final class i {
    private i() {
    }

    public static void b() {
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
