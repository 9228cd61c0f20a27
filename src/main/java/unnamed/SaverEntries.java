package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A saveable-state registry: content takes back the values restored for its keys, and registers
 * providers whose values are saved.
 */
public final class SaverEntries implements SemanticsCallback {
    private final Map<Object, List<Object>> restored;
    private final Function1 canBeSaved;
    private final Map<Object, List<Function0>> providers = new LinkedHashMap<>();

    public SaverEntries(Map restored, Function1 canBeSaved) {
        this.restored = restored == null ? new LinkedHashMap<>() : new LinkedHashMap<Object, List<Object>>(restored);
        this.canBeSaved = canBeSaved;
    }

    @Override
    public boolean canBeSaved(Object value) {
        return (Boolean) canBeSaved.invoke(value);
    }

    /** The next value restored for key, or null. */
    public Object consumeRestored(Object key) {
        List<Object> values = restored.get(key);
        if (values == null || values.isEmpty()) {
            return null;
        }
        Object value = values.remove(0);
        if (values.isEmpty()) {
            restored.remove(key);
        }
        return value;
    }

    public void registerProvider(Object key, Function0 provider) {
        providers.computeIfAbsent(key, k -> new ArrayList<>()).add(provider);
    }

    /** The values still restored and unclaimed, and each provider's value now, by key. */
    public Map<Object, List<Object>> performSave() {
        Map<Object, List<Object>> saved = new LinkedHashMap<>(restored);
        for (Map.Entry<Object, List<Function0>> entry : providers.entrySet()) {
            List<Object> values = new ArrayList<>();
            for (Function0 provider : entry.getValue()) {
                values.add(provider.invoke());
            }
            saved.put(entry.getKey(), values);
        }
        return saved;
    }
}
