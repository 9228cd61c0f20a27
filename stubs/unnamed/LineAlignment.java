package unnamed;

/** Stand-in for Compose's LineHeightStyle.Alignment: where the text sits in its line height (DEFAULT: proportional). */
public final class LineAlignment {
    public static final LineAlignment DEFAULT = new LineAlignment();

    private LineAlignment() {
    }
}
