/*
 * Only text, modifier, color, alignment and style are kept; size, weight, spacing, lines and
 * overflow are dropped, which Material3 Text applies.
 */
package unnamed;

/** Stand-in for Material3 Text: a node that holds the text, its color, alignment and style. */
public final class Texts {
    private Texts() {
    }

    public static void text(String text, Object modifier, long color, long fontSize, Object fontWeight,
            long letterSpacing, TextAlignment align, long lineHeight, int overflow, boolean softWrap, int maxLines,
            int minLines, Object onTextLayout, Object style, Object composer, int changed, int changed1,
            int defaults) {
        ComposerInstance c = (ComposerInstance) composer;
        ComposeNode node = c.startNode(new ModifierElement(modifier == null ? EmptyModifier.INSTANCE : modifier,
                "text", color, align == null ? null : align.value), null);
        node.text = text;
        node.style = style;
        c.end(true);
    }
}
