package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Stand-in for ConstraintLayout's state: its widgets by id. */
public final class g84 {
    public final Map<String, dh0> widgets = new HashMap<>();

    public dh0 b(String id) {
        return widgets.get(id);
    }
}
