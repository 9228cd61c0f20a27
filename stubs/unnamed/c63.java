package unnamed;

import java.util.ArrayList;

/** Stand-in for a persistent list's builder: a mutable list; f() freezes it. */
public final class c63 extends ArrayList<Object> {
    public c63(java.util.List<Object> items) {
        super(items);
    }

    public q1 f() {
        return new q1(new ArrayList<>(this));
    }
}
