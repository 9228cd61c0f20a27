package unnamed;

/** Stand-in for Compose's TextRange helpers: ranges pack start high and end low; b is the empty range. */
public final class eh4 {
    public static final long b = 0L;

    private eh4() {
    }

    public static boolean c(long range) {
        return (int) (range >> 32) == (int) range;
    }
}
