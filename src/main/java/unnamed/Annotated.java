package unnamed;

/** An annotation over a range of text (AnnotatedString.Range). */
public final class Annotated {
    public final Object item;
    public final int start, end;

    public Annotated(Object item, int start, int end) {
        this.item = item;
        this.start = start;
        this.end = end;
    }

    /** A copy with item and start replaced; bit 1 of mask keeps the item, bit 2 the start. */
    public static Annotated copy(Annotated range, Object item, int start, int mask) {
        return new Annotated((mask & 1) != 0 ? range.item : item, (mask & 2) != 0 ? range.start : start, range.end);
    }
}
