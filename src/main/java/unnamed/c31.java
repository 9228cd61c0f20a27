package unnamed;

import java.util.Collections;
import java.util.Map;

// The shared empty map.
public final class c31 {
    public static final Map a = Collections.emptyMap();
}
