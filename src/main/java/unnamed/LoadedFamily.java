package unnamed;

import android.graphics.Typeface;

/** A family made from a typeface already loaded; it is used as is. */
public final class LoadedFamily extends FontFamilySpec {
    public final Holder typeface;

    public LoadedFamily(Typeface typeface) {
        this.typeface = new Holder(typeface);
    }

    public static final class Holder {
        public final Object androidTypeface;

        public Holder(Typeface androidTypeface) {
            this.androidTypeface = androidTypeface;
        }
    }
}
