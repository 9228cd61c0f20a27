package unnamed;

/**
 * The families whose natural line height TextStyleFactory knows: the display family (its line height is its size)
 * and the mono family (1.32 of its size); any other family counts as 1.26.
 */
public final class BrushPresets {
    public static final FontFamilySpec PLAIN = AppFontFamilies.primary;
    public static final FontFamilySpec WIDE = AppFontFamilies.tertiary;

    private BrushPresets() {
    }
}
