/*
 * Ignores composer and changed, unlike Compose, which remembers the policy.
 */
package unnamed;

/** Stand-in for Compose's rowMeasurePolicy. */
public final class RowLayouts {
    private RowLayouts() {
    }

    public static RowMeasurePolicy measurePolicy(SpacedArrangement arrangement, Object alignment, Object composer,
            int changed) {
        return new RowMeasurePolicy(arrangement, alignment);
    }
}
