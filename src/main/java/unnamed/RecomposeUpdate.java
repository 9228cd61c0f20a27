/*
 * Stores one provideState call's arguments and replays them each time it is invoked with a
 * composer.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/** Composes a saved-state provider's key again with the same arguments. */
public final class RecomposeUpdate implements Function2 {
    public final SavedStateProvider provider;
    public final Object key;
    public final Function2 content;
    public final int changed;

    public RecomposeUpdate(SavedStateProvider provider, Object key, Function2 content, int changed, int kind) {
        this.provider = provider;
        this.key = key;
        this.content = content;
        this.changed = changed;
    }

    /**
     * The force argument is not read, and each replay uses only the stored values and the
     * composer.
     */
    @Override
    public Object invoke(Object composer, Object force) {
        // Sets the lowest bit of the saved flags on each replay, so 4 is passed as 5 and 5 stays
        // 5.
        provider.provideState(key, content, (Composer) composer, changed | 1);
        return kotlin.Unit.INSTANCE;
    }
}
