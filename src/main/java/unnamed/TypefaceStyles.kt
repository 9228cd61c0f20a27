package unnamed

import android.graphics.Typeface

/** The platform typeface style (NORMAL, BOLD, ITALIC, BOLD_ITALIC) of a weight (600 and up is bold) and a style (1 is italic). */
fun typefaceStyleOf(weight: WeightSpec, style: Int): Int {
    val bold = weight.weight >= 600
    val italic = style == 1
    return if (bold && italic) Typeface.BOLD_ITALIC else if (bold) Typeface.BOLD else if (italic) Typeface.ITALIC else Typeface.NORMAL
}
