package unnamed;

/** Stand-in for Material3's Text under its obfuscated name: the same as Texts.text. */
public final class rg4 {
    private rg4() {
    }

    public static void d(String text, ao2 modifier, long color, long fontSize, Object fontWeight, long letterSpacing,
            Object align, long lineHeight, int overflow, boolean softWrap, int maxLines, int minLines,
            Object onTextLayout, mh4 style, be0 composer, int changed, int changed1, int defaults) {
        Texts.text(text, modifier, color, fontSize, fontWeight, letterSpacing, (TextAlignment) align, lineHeight,
                overflow, softWrap, maxLines, minLines, onTextLayout, style, composer, changed, changed1, defaults);
    }
}
