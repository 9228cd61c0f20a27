package unnamed;

import java.util.Collection;

public final class CollectionSizes {
    // The size of a collection, or the given default for any other iterable.
    public static int capacityFor(Iterable items, int defaultSize) {
        return items instanceof Collection ? ((Collection) items).size() : defaultSize;
    }
}
