package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Lifecycle listeners; active is true while any is registered. */
public final class ListenerRegistration {
    public final List<LifecycleListener> listeners = new ArrayList<>();
    public final Repository active;

    public ListenerRegistration(Repository active) {
        this.active = active;
    }
}
