package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/** A saver: how a value is turned into something savable (a Function2 of scope and value), and back (a Function1). */
public final class Partition {
    public final Object save;
    public final Object restore;

    public Partition(int kind, Object save, Object restore) {
        this.save = save;
        this.restore = restore;
    }

    public Object save(Object value) {
        return ((Function2) save).invoke(null, value);
    }

    public Object restore(Object saved) {
        return ((Function1) restore).invoke(saved);
    }
}
