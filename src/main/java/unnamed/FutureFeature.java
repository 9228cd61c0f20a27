/*
 * Immutable value holding a cost, a list of age presets and a nullable base prompt, with
 * value-based equals, hashCode and toString.
 */
package unnamed;

import java.util.ArrayList;

public final class FutureFeature {
    public final int cost;
    public final ArrayList agePresets;
    public final String basePrompt;

    public FutureFeature(int cost, ArrayList agePresets, String basePrompt) {
        this.cost = cost;
        this.agePresets = agePresets;
        this.basePrompt = basePrompt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof FutureFeature) {
                FutureFeature other = (FutureFeature) o;
                // agePresets is dereferenced, so it must be non-null. basePrompt may be null and
                // is compared through ObjectUtils.equal.
                if (cost == other.cost && agePresets.equals(other.agePresets) && ObjectUtils.equal(basePrompt, other.basePrompt)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields with multiplier 31: cost first, then agePresets through
        // StringUtils2.addHash, then the prompt's hash, where a null prompt counts as 0.
        int hash = Integer.hashCode(cost) * 31;
        int combined = StringUtils2.addHash(agePresets, hash, 31);
        String prompt = this.basePrompt;
        return combined + (prompt == null ? 0 : prompt.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("FutureFeature(cost=").append(cost).append(", agePresets=").append(agePresets).append(", basePrompt=");
        return StringUtils2.finishWith(basePrompt, ")", builder);
    }
}
