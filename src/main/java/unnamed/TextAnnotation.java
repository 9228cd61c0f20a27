package unnamed;

/** An annotation over a range of a text. */
public final class TextAnnotation {
    public final String tag;
    public final long range;

    public TextAnnotation(String tag, long range) {
        this.tag = tag;
        this.range = range;
    }
}
