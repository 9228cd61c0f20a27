/*
 * Wraps the remote-config flow in a Repository made once per factory; the repository keeps the
 * flow itself, typed as Object, and not a value read from it.
 */
package unnamed;

import kotlinx.coroutines.flow.StateFlow;

/** Makes message validators against the current remote config. */
public final class ValidatorFactory {
    public final Repository configRepository;

    public ValidatorFactory(StateFlow remoteConfig) {
        this.configRepository = new Repository(remoteConfig);
    }

    public static final class Repository {
        public final Object remoteConfig;

        public Repository(StateFlow remoteConfig) {
            this.remoteConfig = remoteConfig;
        }
    }
}
