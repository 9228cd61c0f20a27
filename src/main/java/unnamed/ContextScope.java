package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A nested prefetch scope: the prefetch states scheduled in it, in order. */
public final class ContextScope {
    public final List<Object> scheduled = new ArrayList<>();
}
