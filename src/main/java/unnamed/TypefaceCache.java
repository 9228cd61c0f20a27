/*
 * Stores a typeface under a key made from its font entry while holding lock, so concurrent stores
 * do not interleave; loading strategy 0 goes to permanentCache, and any other value goes to
 * recentCache.
 */
package unnamed;

/** Loaded typefaces by font: recent ones, and blocking loads kept for good. */
public final class TypefaceCache {
    public final LockObject lock = new LockObject();
    public final RecentCache recentCache = new RecentCache();
    public final PermanentCache permanentCache = new PermanentCache();

    public static void store(TypefaceCache cache, FontEntry entry, PlatformFontLoader loader, Object typeface) {
        synchronized (cache.lock) {
            CacheKey key = new CacheKey(entry);
            CachedTypeface value = new CachedTypeface(typeface);
            if (entry.getLoadingStrategy() == 0) cache.permanentCache.put(key, value);
            else cache.recentCache.put(key, value);
        }
    }
}
