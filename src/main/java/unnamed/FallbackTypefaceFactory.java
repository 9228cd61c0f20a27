package unnamed;

import android.graphics.Typeface;

/** The platform default typeface at the requested weight and style. */
public final class FallbackTypefaceFactory {
    public Object invoke(TypefaceRequest request) {
        return Typeface.create(Typeface.DEFAULT, request.fontWeight.weight, request.fontStyle == 1);
    }
}
