package unnamed;

/** A text field's value: its text, its selection and its composing region (packed ranges; composition may be null). */
public final class TextValue {
    public final AnnotatedText text;
    public final long selection;
    public final Object composition;

    public TextValue(String text, long selection, Object composition) {
        this.text = new AnnotatedText(text, null);
        this.selection = selection;
        this.composition = composition;
    }

    /** mask 4 leaves the composition unset. */
    public TextValue(String text, long selection, int mask) {
        this(text, selection, null);
    }
}
