/*
 * Immutable pair of a matched string and the IntRange it covers, compared and hashed by both
 * fields.
 */
package unnamed;

import kotlin.ranges.IntRange;

public final class MatchGroup {
    public final String value;
    public final IntRange range;

    public MatchGroup(String value, IntRange range) {
        this.value = value;
        this.range = range;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof MatchGroup) {
                MatchGroup other = (MatchGroup) o;
                if (value.equals(other.value) && range.equals(other.range)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields are dereferenced, so a MatchGroup with a null value or range fails in
        // hashCode and equals.
        int hash = value.hashCode() * 31;
        return range.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "MatchGroup(value=" + value + ", range=" + range + ")";
    }
}
