/*
 * Holds a font weight that the constructor checks against 1 to 1000, so every instance, the two
 * shared constants included, is in range. Ordering, equality and hashing all go by the weight
 * number alone.
 */
package unnamed;

/** A font weight from 1 to 1000; 400 is regular. */
public final class WeightSpec implements Comparable<WeightSpec> {
    public static final WeightSpec REGULAR = new WeightSpec(400);
    public static final WeightSpec MEDIUM = new WeightSpec(500);

    public final int weight;

    public WeightSpec(int weight) {
        if (weight < 1 || weight > 1000) {
            // For example, 0 or 1001 throws here before any field is set.
            throw new IllegalArgumentException("Font weight can be in range [1, 1000]. Current value: " + weight);
        }
        this.weight = weight;
    }

    @Override
    public int compareTo(WeightSpec other) {
        return Integer.compare(weight, other.weight);
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof WeightSpec && ((WeightSpec) other).weight == weight;
    }

    @Override
    public int hashCode() {
        return weight;
    }

    @Override
    public String toString() {
        return "FontWeight(weight=" + weight + ")";
    }
}
