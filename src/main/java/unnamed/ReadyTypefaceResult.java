package unnamed;

/** A typeface resolved at once; cacheable says whether it may be reused. */
public final class ReadyTypefaceResult {
    public final Object value;
    public final boolean cacheable;

    public ReadyTypefaceResult(Object value, boolean cacheable) {
        this.value = value;
        this.cacheable = cacheable;
    }
}
