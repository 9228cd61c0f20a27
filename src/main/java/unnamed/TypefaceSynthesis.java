package unnamed;

import android.graphics.Typeface;

/** Fakes bold or italic when the font found lacks them and the request allows it. */
public final class TypefaceSynthesis {
    public static Object synthesize(int synthesis, Object typeface, FontEntry entry, WeightSpec weight, int style) {
        boolean bold = (synthesis & 1) != 0 && weight.weight >= 600 && entry.getWeight().weight < 600;
        boolean italic = (synthesis & 2) != 0 && style == 1 && entry.getStyle() != 1;
        if (!bold && !italic || !(typeface instanceof Typeface)) return typeface;
        return Typeface.create((Typeface) typeface, bold ? weight.weight : entry.getWeight().weight, italic || entry.getStyle() == 1);
    }
}
