package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class TextStylesTest {
    private fun style(s: AppTextStyle) = s as Shape

    @Test
    fun stylesCarryFamilyWeightAndTrimLineHeightsBelowTheFamilysOwn() {
        val display = style(TextStyles.FamilyAWeightGSize60)
        assertSame(AppFontFamilies.primary, display.fontFamily)
        assertEquals(800, display.fontWeight.weight)
        assertEquals(60f, TextUnits.valueOf(display.fontSize))
        assertEquals(-2.1f, TextUnits.valueOf(display.letterSpacing))
        // The display family's own line height is its size: 51 sp is tighter, so first and last lines are trimmed.
        assertSame(TextStyleFactory.defaultTextStyle, display.lineHeightStyle)
        // Body family, 1.26 of the size: 12.5 sp with 18.75 sp lines is looser, not trimmed.
        assertSame(TextStyleFactory.alternateTextStyle, style(TextStyles.FamilyBWeightHSize12Point5).lineHeightStyle)
        // Mono family, 1.32 of the size: 12 sp with 12 sp lines is trimmed.
        val mono = style(TextStyles.FamilyCWeightJSize12)
        assertSame(AppFontFamilies.tertiary, mono.fontFamily)
        assertSame(TextStyleFactory.defaultTextStyle, mono.lineHeightStyle)
        // Mask 16 leaves letter spacing unspecified and sets font features; 48 has none.
        assertEquals(TextUnits.UNSPECIFIED, style(TextStyles.FamilyCWeightISize12).letterSpacing)
        assertEquals("", style(TextStyles.FamilyCWeightISize12).fontFeatureSettings)
        assertNull(mono.fontFeatureSettings)
        assertEquals(1.4f, TextUnits.valueOf(style(TextStyles.FamilyCWeightHSize10Tracking1Point4).letterSpacing))
    }
}
