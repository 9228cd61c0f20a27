/*
 * Wraps a config StateFlow in a nested Repository built by the constructor, so callers reach the
 * flow only through repository.configState.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/** The regeneration effects' dependencies: the config repository's state. */
public final class RegenEffects {
    public final Repository repository;

    public RegenEffects(StateFlow configState) {
        this.repository = new Repository(configState);
    }

    public static final class Repository {
        public final StateFlow configState;

        public Repository(StateFlow configState) {
            this.configState = configState;
        }
    }
}
