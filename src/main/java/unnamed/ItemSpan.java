package unnamed;

/** A grid item's span; the span is the low 32 bits. */
public final class ItemSpan {
    public final long packedValue;

    public ItemSpan(long packedValue) {
        this.packedValue = packedValue;
    }
}
