// Stand-in for kotlinx.serialization's deferred descriptor: holds the factory that makes it on first use.
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DeferredDescriptor {
    public final Function0 factory;

    public DeferredDescriptor(Function0 factory) {
        this.factory = factory;
    }
}
