package unnamed;

/** An annotation over a range of a text. */
public final class TextAnnotation {
}
