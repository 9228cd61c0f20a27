package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * The register effect of a remembered launcher: registers the key with the registry, the result going to the latest
 * callback; its result unregisters it.
 */
public final class c4 implements Function1 {
    private final b4 registry;
    private final String key;
    private final o3 contract;
    private final kr2 onResult;

    public c4(v3 launcher, b4 registry, String key, o3 contract, kr2 onResult, int kind) {
        this.registry = registry;
        this.key = key;
        this.contract = contract;
        this.onResult = onResult;
    }

    @Override
    public Object invoke(Object effectScope) {
        registry.register(key, contract, result -> ((Function1) onResult.getValue()).invoke(result));
        return (Runnable) () -> registry.unregister(key);
    }
}
