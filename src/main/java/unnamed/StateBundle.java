package unnamed;

import java.util.Map;

/** A screen's saved state: its restored values and the provider that saves them again. */
public final class StateBundle {
    public final SavedStateFactory factory;
    public final Map restored;
    public final SavedStateProvider provider;

    public StateBundle(SavedStateFactory factory, Map restored, SavedStateProvider provider) {
        this.factory = factory;
        this.restored = restored;
        this.provider = provider;
    }
}
