package unnamed;

import java.util.Set;

public final class r04 {
    public static Set O(Set set, Iterable elements) {
        return SetUtils.minus(set, elements);
    }
}
