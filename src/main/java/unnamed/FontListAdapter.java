package unnamed;

import kotlinx.coroutines.CoroutineScope;

/** Resolves font-list families: its cache and the scope async loads run in. */
public final class FontListAdapter {
    public final TypefaceCache typefaceCache;
    public final CoroutineScope scope;

    public FontListAdapter(TypefaceCache typefaceCache, CoroutineScope scope) {
        this.typefaceCache = typefaceCache;
        this.scope = scope;
    }
}
