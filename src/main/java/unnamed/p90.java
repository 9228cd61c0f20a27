package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import kotlin.jvm.functions.Function1;

public final class p90 {
    public static Set I0(Iterable items) {
        LinkedHashSet set = new LinkedHashSet();
        for (Object item : items) {
            set.add(item);
        }
        return set;
    }

    public static List z0(Iterable items) {
        List list = CollectionUtils2.toList(items);
        Collections.sort(list);
        return list;
    }

    public static String r0(Iterable items, CharSequence separator, CharSequence prefix, CharSequence postfix, int limit, Function1 transform, int mask) {
        return CollectionUtils2.joinToString$default(items, separator, prefix, postfix, limit, transform, mask);
    }
}
