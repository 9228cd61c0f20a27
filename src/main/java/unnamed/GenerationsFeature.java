/*
 * Immutable value holding a cost, a prompt template and a list of stages, with value-based equals,
 * hashCode and toString.
 */
package unnamed;

import java.util.ArrayList;

public final class GenerationsFeature {
    public final int cost;
    public final String promptTemplate;
    public final ArrayList stages;

    public GenerationsFeature(int cost, String promptTemplate, ArrayList stages) {
        this.cost = cost;
        this.promptTemplate = promptTemplate;
        this.stages = stages;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof GenerationsFeature) {
                GenerationsFeature other = (GenerationsFeature) o;
                // promptTemplate and stages are both dereferenced here and in hashCode, so neither
                // may be null.
                if (cost == other.cost && promptTemplate.equals(other.promptTemplate) && stages.equals(other.stages)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds cost and promptTemplate with multiplier 31, then adds the stages hash last, with
        // no further multiplication.
        int hash = StringUtils2.addStringHash(Integer.hashCode(cost) * 31, 31, promptTemplate);
        return stages.hashCode() + hash;
    }

    @Override
    public final String toString() {
        return "GenerationsFeature(cost=" + cost + ", promptTemplate=" + promptTemplate + ", stages=" + stages + ")";
    }
}
