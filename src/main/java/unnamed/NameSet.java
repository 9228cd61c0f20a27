package unnamed;

import java.util.LinkedHashSet;

// The set of keys an option may hold, in insertion order.
public final class NameSet extends LinkedHashSet<Object> {
}
