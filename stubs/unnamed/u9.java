package unnamed;

/** Stand-in for a Compose color constant (white), ARGB in the high 32 bits. */
public final class u9 {
    public static final long f1 = 0xFFFFFFFFL << 32;

    private u9() {
    }
}
