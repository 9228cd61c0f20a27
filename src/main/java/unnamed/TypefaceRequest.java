package unnamed;

/** A typeface asked for: family, weight, style (0 normal, 1 italic) and allowed synthesis (bit 1 weight, bit 2 style). */
public final class TypefaceRequest {
    public final FontFamilySpec fontFamily;
    public final WeightSpec fontWeight;
    public final int fontStyle;
    public final int fontSynthesis;

    public TypefaceRequest(FontFamilySpec fontFamily, WeightSpec fontWeight, int fontStyle, int fontSynthesis) {
        this.fontFamily = fontFamily;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontSynthesis = fontSynthesis;
    }
}
