package unnamed;

/** Stand-in for Compose's offset mapping checked against the original and transformed lengths. */
public final class k71 {
    public final int originalLength;
    public final int transformedLength;

    public k71(int originalLength, int transformedLength) {
        this.originalLength = originalLength;
        this.transformedLength = transformedLength;
    }
}
