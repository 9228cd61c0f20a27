package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The effect of a saved-state provider's key while it is composed: its state goes live and its
 * restored values leave the map; disposing saves the state back under the key.
 */
public final class SelectorLambda implements Function1 {
    public final SavedStateProvider provider;
    public final Object key;
    public final SaverState state;

    public SelectorLambda(SavedStateProvider provider, Object key, SaverState state, int kind) {
        this.provider = provider;
        this.key = key;
        this.state = state;
    }

    @Override
    public Object invoke(Object effectScope) {
        if (provider.registry.states.containsKey(key)) {
            throw new IllegalArgumentException("Key " + key + " was used multiple times");
        }
        provider.values.remove(key);
        provider.registry.states.put(key, state);
        return (Function0) () -> {
            provider.registry.states.remove(key);
            state.saveTo(provider.values, key);
            return kotlin.Unit.INSTANCE;
        };
    }
}
