package unnamed;

/** Stand-in for Compose's text style defaults (a renderer, not rebuilt): an unset size is 14 sp, an unset weight regular. */
public final class StyleResolver {
    private StyleResolver() {}

    public static Shape resolve(Shape style, DensityInfo density) {
        return new Shape(style.color, style.fontSize == TextUnits.UNSPECIFIED ? TextUnits.ofInt(14) : style.fontSize,
                style.fontWeight == null ? WeightSpec.REGULAR : style.fontWeight, style.fontFamily,
                style.fontFeatureSettings, style.letterSpacing, style.textAlign, style.lineHeight, style.platformStyle,
                style.lineHeightStyle, 0);
    }
}
