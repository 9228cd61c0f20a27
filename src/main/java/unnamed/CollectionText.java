package unnamed;

import kotlin.collections.CollectionsKt;

/** Kotlin's joinToString, as the decompiled code calls it (mask 62: only the separator given). */
public final class CollectionText {
    private CollectionText() {}

    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, CharSequence truncated, int mask) {
        return CollectionsKt.joinToString(items, separator, prefix == null ? "" : prefix, postfix == null ? "" : postfix, (mask & 8) != 0 ? -1 : limit, truncated == null ? "..." : truncated, null);
    }
}
