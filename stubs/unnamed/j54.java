package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for Compose's snapshot globals, with one global snapshot (a): state records are read and written in place
 * (s, f, w give the record itself), c is the lock, h the apply observers, h() the current snapshot. The stand-in
 * records no state changes, so advancing (b) and write notices (l) have nothing to send.
 */
public final class j54 {
    public static final Object c = new Object();
    public static final c54 a = new MutableContextHandle(null);
    public static List h = Collections.emptyList();

    private j54() {
    }

    public static c54 h() {
        return c54.current();
    }

    public static void b(Object snapshot) {
    }

    public static Object s(Object record, Object state) {
        return record;
    }

    public static Object f(Object record) {
        return record;
    }

    public static Object w(Object record, Object state, c54 snapshot) {
        return record;
    }

    public static void l(c54 snapshot, Object state) {
    }
}
