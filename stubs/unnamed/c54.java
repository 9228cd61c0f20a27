package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for a Compose Snapshot: u() takes a read-only child (the stand-in reports no reads to its observer), j()
 * makes it the thread's current snapshot (returning the one before), q() puts that back, c() disposes it.
 */
public class c54 {
    private static final ThreadLocal<c54> CURRENT = new ThreadLocal<>();
    public boolean disposed;

    public c54(Function1 readObserver) {
    }

    static c54 current() {
        c54 snapshot = CURRENT.get();
        return snapshot != null ? snapshot : j54.a;
    }

    public c54 u(Function1 readObserver) {
        return new c54(readObserver);
    }

    public c54 j() {
        c54 previous = CURRENT.get();
        CURRENT.set(this);
        return previous;
    }

    public static void q(c54 previous) {
        CURRENT.set(previous);
    }

    public void c() {
        disposed = true;
    }
}
