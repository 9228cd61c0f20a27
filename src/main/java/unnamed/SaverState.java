package unnamed;

import java.util.Map;

/** The saveable state of one key of a saved-state provider. */
public final class SaverState {
    public final SaverEntries entries;

    public SaverState(SaverEntries entries) {
        this.entries = entries;
    }

    /** Puts this key's saved values in map, or removes the key when there are none. */
    public void saveTo(Map map, Object key) {
        Map saved = entries.performSave();
        if (saved.isEmpty()) {
            map.remove(key);
        } else {
            map.put(key, saved);
        }
    }
}
