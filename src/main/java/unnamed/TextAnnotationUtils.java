/*
 * Returns an annotated text's annotation field as is; a null text throws NullPointerException.
 */
package unnamed;

public final class TextAnnotationUtils {
    private TextAnnotationUtils() {
    }

    public static TextAnnotation extractAnnotation(AnnotatedText text) {
        return text.annotation;
    }
}
