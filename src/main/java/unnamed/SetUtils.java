/*
 * Each operation returns a new LinkedHashSet and leaves its inputs unchanged.
 */
package unnamed;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Set arithmetic that keeps insertion order.
 */
public final class SetUtils {
    /**
     * Duplicate elements keep only their first position; for example, {b, a, b} gives [b, a].
     */
    public static LinkedHashSet setOf(Object[] elements) {
        return new LinkedHashSet(Arrays.asList(elements));
    }

    public static LinkedHashSet plus(Set set, Iterable elements) {
        LinkedHashSet result = new LinkedHashSet(set);
        for (Object element : elements) {
            result.add(element);
        }
        return result;
    }

    /**
     * The element goes last unless the set already holds it, in which case its place stays the
     * same.
     */
    public static LinkedHashSet plus(Object element, Set set) {
        LinkedHashSet result = new LinkedHashSet(set);
        result.add(element);
        return result;
    }

    public static Set minus(Set set, Iterable elements) {
        LinkedHashSet result = new LinkedHashSet(set);
        for (Object element : elements) {
            result.remove(element);
        }
        return result;
    }

    /**
     * The same as minus.
     */
    public static Set difference(Set set, Iterable elements) {
        return minus(set, elements);
    }
}
