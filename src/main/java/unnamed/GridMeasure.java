package unnamed;

/** Measures grid children: a child spanning slots gets their width, packed in the high 32 bits. */
public final class GridMeasure {
    public final Object spanLayout;
    public final int slotWidth;

    public GridMeasure(SpanLayoutProvider spanLayout, int slotWidth) {
        this.spanLayout = spanLayout;
        this.slotWidth = slotWidth;
    }

    public long childConstraints(int offset, int span) {
        return (long) (span * slotWidth) << 32;
    }
}
