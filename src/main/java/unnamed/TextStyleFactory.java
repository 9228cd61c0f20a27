/*
 * Builds Shape text styles from font family, weight, size, line height and letter spacing. It
 * picks one of two shared LineStyle values by comparing the line height with a family-dependent
 * multiple of the font size.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class TextStyleFactory {
    public static final LineStyle defaultTextStyle;
    public static final LineStyle alternateTextStyle;

    static {
        defaultTextStyle = new LineStyle(LineAlignment.DEFAULT, 17, 2);
        alternateTextStyle = new LineStyle(LineAlignment.DEFAULT, 0, 0);
    }

    /**
     * The multiple is 1.0 for AppFontFamilies.primary, 1.32 for tertiary and 1.26 for any other
     * family. For another family with a size value of 16, a line height below 20.16 picks
     * defaultTextStyle, and anything else picks alternateTextStyle.
     */
    public static final Shape createTextStyle(FontFamilySpec fontFamily, WeightSpec fontWeight, long fontSize, long lineHeight, long letterSpacing, boolean includeNonPlatformStyles) {
        return new Shape(
                0L,
                fontSize,
                fontWeight,
                fontFamily,
                includeNonPlatformStyles ? "" : null,
                letterSpacing,
                0,
                lineHeight,
                new PlatformStyle(),
                TextUnits.valueOf(lineHeight) < (Intrinsics.areEqual(fontFamily, AppFontFamilies.primary) ? 1.0f : Intrinsics.areEqual(fontFamily, AppFontFamilies.tertiary) ? 1.32f : 1.26f) * TextUnits.valueOf(fontSize)
                        ? defaultTextStyle
                        : alternateTextStyle,
                15073049);
    }

    /**
     * Bit 0x10 of defaultFlags replaces letterSpacing with TextUnits.UNSPECIFIED, and bit 0x20
     * turns includeNonPlatformStyles off. With flags 0x30, both take effect.
     */
    public static Shape createTextStyleWithDefaults(FontFamilySpec fontFamily, WeightSpec fontWeight, long fontSize, long lineHeight, long letterSpacing, int defaultFlags) {
        return createTextStyle(
                fontFamily,
                fontWeight,
                fontSize,
                lineHeight,
                (defaultFlags & 0x10) != 0 ? TextUnits.UNSPECIFIED : letterSpacing,
                (defaultFlags & 0x20) == 0);
    }
}
