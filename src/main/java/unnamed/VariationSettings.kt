package unnamed

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface

/** Font variation axis values, e.g. "wght" to 650. */
class VariationSettings(@JvmField val axes: Map<String, Float>)

/** The typeface with the variation settings applied (API 26+); unchanged without settings. */
fun applyVariationSettings(typeface: Typeface?, settings: VariationSettings, context: Context): Typeface? {
    if (typeface == null || settings.axes.isEmpty()) return typeface
    val paint = Paint()
    paint.typeface = typeface
    paint.fontVariationSettings = settings.axes.entries.joinToString(", ") { "'${it.key}' ${it.value}" }
    return paint.typeface
}
