package unnamed;

import kotlin.text.StringsKt;

/** Kotlin text functions, as the decompiled code calls them. */
public final class n94 {
    private n94() {}

    public static boolean Q(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    public static CharSequence k0(String text) {
        return StringsKt.trim((CharSequence) text);
    }
}
