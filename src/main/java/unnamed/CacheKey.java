/*
 * Keys a cache by font entry: two keys are equal when their entries are equal, and two null
 * entries also match.
 */
package unnamed;

import java.util.Objects;

public final class CacheKey {
    public final FontEntry entry;

    public CacheKey(FontEntry entry) {
        this.entry = entry;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof CacheKey && Objects.equals(((CacheKey) other).entry, entry);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(entry);
    }
}
