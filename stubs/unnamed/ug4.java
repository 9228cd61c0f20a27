package unnamed;

/** Stand-in for Compose's TextLayoutResult: b its paragraphs; directions are 0 (ltr) or 1 (rtl). */
public final class ug4 {
    public final hp2 b;

    public ug4(hp2 paragraphs) {
        this.b = paragraphs;
    }

    public int g(int line) {
        return b.layout.getLineStart(line);
    }

    public int a(int offset) {
        return b.layout.isRtlCharAt(offset) ? 1 : 0;
    }

    public int h(int offset) {
        return b.layout.getParagraphDirection(b.d(offset)) == -1 ? 1 : 0;
    }
}
