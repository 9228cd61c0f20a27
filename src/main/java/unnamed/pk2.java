package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

// Builds a read-only map in insertion order.
public final class pk2 {
    private final LinkedHashMap map = new LinkedHashMap();

    public Object put(Object key, Object value) {
        return map.put(key, value);
    }

    public Map b() {
        return Collections.unmodifiableMap(map);
    }
}
