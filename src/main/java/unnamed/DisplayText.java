package unnamed;

/** The text a field shows before its visual transformation. */
public final class DisplayText {
    public final AnnotatedText text;

    public DisplayText(AnnotatedText text) {
        this.text = text;
    }
}
