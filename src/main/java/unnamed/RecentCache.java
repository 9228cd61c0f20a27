package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The last 16 typefaces loaded, least recently used dropped first. */
public final class RecentCache extends LinkedHashMap<CacheKey, CachedTypeface> {
    public RecentCache() {
        super(16, 0.75f, true);
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<CacheKey, CachedTypeface> eldest) {
        return size() > 16;
    }
}
