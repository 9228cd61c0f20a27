// Stand-in for kotlinx.serialization's deferred descriptor: made by its factory on first use.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DeferredDescriptor {
    private final Function0 factory;
    private Object original;

    public DeferredDescriptor(Function0 factory) {
        this.factory = factory;
    }

    public Object original() {
        if (original == null) {
            original = factory.invoke();
        }
        return original;
    }
}
