package unnamed;

/**
 * An open-addressing set: metadata holds one byte per slot, below 0x80 for an occupied slot, and
 * a trailing long; elements holds the values.
 */
public final class HashedSet {
    public final Object[] elements;
    public final long[] metadata;

    public HashedSet(Object[] elements, long[] metadata) {
        this.elements = elements;
        this.metadata = metadata;
    }
}
