package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for a persistent list: never changed in place; i() gives a builder of a copy. */
public final class q1 {
    public final List<Object> items;

    public q1(List<Object> items) {
        this.items = items;
    }

    public c63 i() {
        return new c63(new ArrayList<>(items));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof q1 && items.equals(((q1) other).items);
    }

    @Override
    public int hashCode() {
        return items.hashCode();
    }
}
