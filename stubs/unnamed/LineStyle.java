package unnamed;

/** Stand-in for Compose's LineHeightStyle: alignment, trim (17: first and last line) and mode, as plain data. */
public final class LineStyle {
    public final LineAlignment alignment;
    public final int trim;
    public final int mode;

    public LineStyle(LineAlignment alignment, int trim, int mode) {
        this.alignment = alignment;
        this.trim = trim;
        this.mode = mode;
    }
}
