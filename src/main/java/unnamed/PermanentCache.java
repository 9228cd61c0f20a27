package unnamed;

import java.util.HashMap;

/** Typefaces kept for the process's life (blocking loads). */
public final class PermanentCache extends HashMap<CacheKey, CachedTypeface> {
    public CachedTypeface lookup(CacheKey key) {
        return get(key);
    }
}
