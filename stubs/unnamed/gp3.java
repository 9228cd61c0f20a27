package unnamed;

/** Stand-in for Compose's TextRange(start, end), packed. */
public final class gp3 {
    private gp3() {
    }

    public static long a(int start, int end) {
        return (long) start << 32 | end & 0xffffffffL;
    }
}
