package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Saveable values registered under a screen, with the values restored for it. */
public final class SaveableHolder {
    public final SaverSpec saver;
    public final Map restored;
    public final SaveableOwner owner;
    public final List<Object> entries = new ArrayList<>();

    public SaveableHolder(SaverSpec saver, Map restored, SaveableOwner owner) {
        this.saver = saver;
        this.restored = restored;
        this.owner = owner;
    }
}
