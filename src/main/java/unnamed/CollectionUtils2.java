/*
 * Each helper builds a new ArrayList, so no input is changed. toList copies in iteration order,
 * sortedWith and transformAll sort that copy, plus appends a second iterable, and
 * joinToString$default fills defaulted parameters from a bit mask before joining.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import kotlin.jvm.functions.Function1;

/**
 * List helpers: copies, stable sorts, concatenation and joining.
 */
public final class CollectionUtils2 {
    public static <T> List<T> toList(Iterable<? extends T> items) {
        ArrayList<T> list = new ArrayList<>();
        for (T item : items) {
            list.add(item);
        }
        return list;
    }

    public static List sortedWith(Iterable items, Comparator comparator) {
        List list = toList(items);
        // List.sort is stable, so equal elements keep their input order.
        list.sort(comparator);
        return list;
    }

    /**
     * Same result as sortedWith; the comparator is the only transformation applied.
     */
    public static List transformAll(Iterable items, Comparator comparator) {
        return sortedWith(items, comparator);
    }

    public static List plus(Iterable items, Iterable more) {
        List list = toList(items);
        for (Object item : more) {
            list.add(item);
        }
        return list;
    }

    /**
     * Each set bit of mask takes the default of one parameter: 1 separator ", ", 2 prefix "",
     * 4 postfix "", 8 limit (none), 16 the truncation mark "...", 32 transform (none).
     */
    public static String joinToString$default(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, Function1 transform, int mask) {
        separator = (mask & 1) != 0 ? ", " : separator;
        prefix = (mask & 2) != 0 ? "" : prefix;
        postfix = (mask & 4) != 0 ? "" : postfix;
        limit = (mask & 8) != 0 ? -1 : limit;
        transform = (mask & 32) != 0 ? null : transform;
        StringBuilder builder = new StringBuilder(prefix);
        int count = 0;
        for (Object item : items) {
            if (count > 0) {
                builder.append(separator);
            }
            // Checked after the separator is added. For example, limit 2 over a, b, c with the
            // default separator gives "a, b, ...", and limit 0 gives just "...".
            if (limit >= 0 && count >= limit) {
                builder.append("...");
                break;
            }
            // The transform's result is appended as an Object, so its toString is used; without a
            // transform, a null item prints "null".
            builder.append(transform == null ? String.valueOf(item) : transform.invoke(item));
            count++;
        }
        return builder.append(postfix).toString();
    }
}
