package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for Compose's CompositionLocalMap: the composition locals a node was composed with. */
public final class LocalMap implements q53 {
    public final Map<Object, Object> values;

    public LocalMap(Map<Object, Object> values) {
        this.values = new HashMap<>(values);
    }
}
