package unnamed;

/**
 * Stand-in for Compose's TextStyle (a renderer, not rebuilt), as plain data; the app's text styles (AppTextStyle) and
 * the dialog's (TextStyleSpec) are this class. Colors and text units are packed longs (TextUnits).
 */
public final class Shape implements AppTextStyle, mh4 {
    public final long color;
    public final long fontSize;
    public final WeightSpec fontWeight;
    public final FontFamilySpec fontFamily;
    public final String fontFeatureSettings;
    public final long letterSpacing;
    public final int textAlign;
    public final long lineHeight;
    public final PlatformStyle platformStyle;
    public final LineStyle lineHeightStyle;

    public Shape(long color, long fontSize, WeightSpec fontWeight, FontFamilySpec fontFamily, String fontFeatureSettings,
            long letterSpacing, int textAlign, long lineHeight, PlatformStyle platformStyle, LineStyle lineHeightStyle,
            int defaults) {
        this.color = color;
        this.fontSize = fontSize;
        this.fontWeight = fontWeight;
        this.fontFamily = fontFamily;
        this.fontFeatureSettings = fontFeatureSettings;
        this.letterSpacing = letterSpacing;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.platformStyle = platformStyle;
        this.lineHeightStyle = lineHeightStyle;
    }
}
