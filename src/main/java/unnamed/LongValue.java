package unnamed;

/** A boxed packed offset. */
public final class LongValue {
    public final long value;

    public LongValue(long value) {
        this.value = value;
    }
}
