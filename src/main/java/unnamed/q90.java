package unnamed;

import kotlin.collections.CollectionsKt;

/** Kotlin collection functions, as the decompiled code calls them. */
public final class q90 {
    private q90() {}

    public static int S(Iterable iterable, int defaultSize) {
        return CollectionsKt.collectionSizeOrDefault(iterable, defaultSize);
    }
}
