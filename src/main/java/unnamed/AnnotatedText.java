package unnamed;

/** A text with its annotation (null when it has none). */
public final class AnnotatedText {
    public final String text;
    public final TextAnnotation annotation;

    public AnnotatedText(String text, TextAnnotation annotation) {
        this.text = text;
        this.annotation = annotation;
    }
}
