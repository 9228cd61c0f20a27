/*
 * Copies each property of a semantics configuration into an inspector's values map, in the
 * configuration's insertion order.
 */
package unnamed;

import java.util.Map;

public final class SemanticsInspection {
    private SemanticsInspection() {
    }

    /** Shows each semantics property under its key's name. */
    public static void addAll(InspectionInfo inspector, SemanticsConfig config) {
        for (Map.Entry<SemanticsKey, Object> property : config.properties.entrySet()) {
            inspector.values.put(property.getValue(), property.getKey().name);
        }
    }
}
