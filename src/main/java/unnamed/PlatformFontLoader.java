package unnamed;

import android.content.Context;

import androidx.core.content.res.ResourcesCompat;

/** Loads a font resource; null when the resource is no font. */
public final class PlatformFontLoader {
    public final Context context;

    public PlatformFontLoader(Context context) {
        this.context = context;
    }

    public Object loadBlocking(FontEntry entry) {
        return ResourcesCompat.getFont(context, entry.resId);
    }
}
