package unnamed;

/** A cached load result; a null value marks a font that failed to load. */
public final class CachedTypeface {
    public final Object value;

    public CachedTypeface(Object value) {
        this.value = value;
    }
}
