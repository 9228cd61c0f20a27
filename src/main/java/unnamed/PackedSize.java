package unnamed;

/** A size or position packed into a long: x float bits high, y low. */
public final class PackedSize {
    public final long packedValue;

    public PackedSize(long packedValue) {
        this.packedValue = packedValue;
    }
}
