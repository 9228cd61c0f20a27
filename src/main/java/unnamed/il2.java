package unnamed;

public final class il2 {
    // A hash map capacity that holds the expected number of entries without rehashing.
    public static int R(int expectedSize) {
        if (expectedSize < 3) {
            return expectedSize + 1;
        }
        return expectedSize < (1 << 30) ? (int) (expectedSize / 0.75f + 1.0f) : Integer.MAX_VALUE;
    }
}
