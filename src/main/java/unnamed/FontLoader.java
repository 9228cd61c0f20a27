/*
 * Loads a font resource by id through the context's Resources.getFont, returning the platform
 * Typeface.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

public final class FontLoader {
    private FontLoader() {
    }

    public static Typeface load(Context context, int fontId) {
        return context.getResources().getFont(fontId);
    }
}
