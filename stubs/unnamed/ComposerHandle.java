package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Compose's Composer as a restart lambda receives it; the one composer is a ComposerInstance. It keeps no
 * slot table: slotStore is empty and no scope is observed.
 */
public abstract class ComposerHandle {
    public ScopeSource slotStore = new ScopeSource(new int[0], new Object[0], new Object[0]);

    public List observedScopes() {
        return Collections.emptyList();
    }
}
