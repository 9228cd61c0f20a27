package unnamed

import android.content.Context
import android.graphics.Typeface

/** Makes platform typefaces for a font family, weight and style. */
interface TypefaceProvider {
    fun createDefault(weight: WeightSpec, style: Int): Typeface

    fun createNamed(family: GenericFamily, weight: WeightSpec, style: Int): Typeface

    fun loadByName(familyName: String, weight: WeightSpec, style: Int, settings: VariationSettings, context: Context): Typeface?
}
