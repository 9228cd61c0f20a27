package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** A node's semantics: its properties by key, and whether it merges its descendants' semantics into its own. */
public final class SemanticsConfig implements SemanticsBuilder {
    public final Map<SemanticsKey, Object> properties = new LinkedHashMap<>();
    public boolean mergeDescendants;

    @Override
    public void set(SemanticsKey key, Object value) {
        properties.put(key, value);
    }
}
