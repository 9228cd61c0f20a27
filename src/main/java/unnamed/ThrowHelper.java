/*
 * Wraps Kotlin list builders and an index-overflow throw; fail only delegates, so both throw the
 * same ArithmeticException.
 */
package unnamed;

import java.util.List;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;

/** Kotlin collection helpers, as the decompiled code calls them. */
public final class ThrowHelper {
    private ThrowHelper() {}

    public static void indexOverflow() {
        throw new ArithmeticException("Index overflow has happened.");
    }

    public static void fail() {
        indexOverflow();
    }

    /**
     * asList gives a fixed-size view backed by the array, so writes to the array show in the list.
     */
    public static List asList(Object[] items) {
        return ArraysKt.asList(items);
    }

    public static List listOf(Object[] items) {
        return CollectionsKt.listOf(items);
    }
}
