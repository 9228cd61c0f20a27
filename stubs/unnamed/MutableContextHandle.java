package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for a Compose mutable snapshot, on the snapshot stand-in c54 (Compose's runtime is not rebuilt): it records
 * no state changes, so applying one always succeeds. The global snapshot (j54.a) is one.
 */
public class MutableContextHandle extends c54 {
    public MutableContextHandle(Function1 readObserver) {
        super(readObserver);
    }

    public MutableContextHandle takeMutable(Function1 readObserver, Function1 writeObserver) {
        return new MutableContextHandle(readObserver);
    }

    public c54 enter() {
        return j();
    }

    /** The apply result; check() fails for a snapshot already disposed. */
    public MutableContextHandle applyChanges() {
        return this;
    }

    public void check() {
        if (disposed) {
            throw new IllegalStateException("Cannot apply a disposed snapshot");
        }
    }

    public void dispose() {
        c();
    }
}
