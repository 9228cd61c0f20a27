package unnamed;

/** A typeface still loading: the loader's current typeface, replaced when a font loads. */
public final class AsyncTypefaceResult {
    public final AsyncFontLoader loader;

    public AsyncTypefaceResult(AsyncFontLoader loader) {
        this.loader = loader;
    }
}
