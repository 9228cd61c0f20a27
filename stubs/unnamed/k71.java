package unnamed;

/** Stand-in for Compose's offset mapping checked against the original and transformed lengths (nothing reads it). */
public final class k71 {
    public k71(int originalLength, int transformedLength) {
    }
}
