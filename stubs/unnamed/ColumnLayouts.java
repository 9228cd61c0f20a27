/*
 * Builds a new policy each call; Compose remembers one.
 */
package unnamed;

/** Stand-in for Compose's columnMeasurePolicy. */
public final class ColumnLayouts {
    private ColumnLayouts() {
    }

    public static ColumnMeasurePolicy measurePolicy(VerticalArrangement arrangement, HorizontalAlignment alignment,
            Object composer, int changed) {
        return new ColumnMeasurePolicy(arrangement, alignment);
    }
}
