package unnamed;

/** Sizes and offsets packed in a long (x or width in the high 32 bits, y or height in the low). */
public final class Packing {
    private Packing() {
    }

    public static boolean equal(long a, long b) {
        return a == b;
    }
}
