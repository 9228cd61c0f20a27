package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/** What an inspector shows of a modifier: its name and its named values. */
public final class InspectionInfo {
    public String name;
    public final Values values = new Values();

    /** Named values in the order they were put. */
    public static final class Values {
        public final Map<String, Object> byName = new LinkedHashMap<>();

        public void put(Object value, String name) {
            byName.put(name, value);
        }
    }
}
