/*
 * Static forwards to Kotlin's collection functions. addAll reports whether the target changed,
 * asList wraps the array without copying, so writes show through, and toSet keeps only distinct
 * elements.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

public final class CollectionUtils {
    private CollectionUtils() {}

    public static boolean addAll(Collection target, Iterable elements) {
        return CollectionsKt.addAll(target, elements);
    }

    public static List asList(Object[] array) {
        return ArraysKt.asList(array);
    }

    public static Set toSet(Iterable elements) {
        return CollectionsKt.toSet(elements);
    }
}
