package unnamed;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/** Stand-in for androidx.activity's ActivityResultRegistry: launchers by key, each with its contract and callback. */
public class b4 {
    public final Map<String, Object[]> registered = new HashMap<>();

    public void register(String key, o3 contract, Function1 callback) {
        registered.put(key, new Object[]{contract, callback});
    }

    public void unregister(String key) {
        registered.remove(key);
    }
}
