package unnamed;

/** A text field's selection, as a semantics value. */
public final class SelectionRange {
    public final long range;

    public SelectionRange(long range) {
        this.range = range;
    }

    public static boolean isCollapsed(long range) {
        return (int) (range >> 32) == (int) range;
    }
}
