package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** The states of a saved-state provider's keys that are in the composition now. */
public final class EntryRegistry {
    public final Map<Object, SaverState> states = new LinkedHashMap<>();

    /** The saved values: those restored and not in use, and each live key's current values; null when none. */
    public Map saveAll(Map values) {
        Map saved = new LinkedHashMap(values);
        for (Map.Entry<Object, SaverState> entry : states.entrySet()) {
            entry.getValue().saveTo(saved, entry.getKey());
        }
        return saved.isEmpty() ? null : saved;
    }
}
