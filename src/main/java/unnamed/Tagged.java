package unnamed;

/** A value and the owner it is tagged with. */
public final class Tagged {
    public final Object value;
    public final Object tag;

    public Tagged(Object value, Object tag) {
        this.value = value;
        this.tag = tag;
    }
}
