package unnamed;

/** Stand-in for Compose's Row measure policy, as plain data. */
public final class RowMeasurePolicy {
    public final SpacedArrangement arrangement;
    public final Object alignment;

    public RowMeasurePolicy(SpacedArrangement arrangement, Object alignment) {
        this.arrangement = arrangement;
        this.alignment = alignment;
    }
}
