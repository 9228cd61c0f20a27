package unnamed;

import java.util.Comparator;

/** Orders generation stages by their value: numerically when both are numbers, else as text. */
public final class SortOrders implements Comparator<ConfigOption> {
    public SortOrders(int kind) {
    }

    @Override
    public int compare(ConfigOption first, ConfigOption second) {
        try {
            return Double.compare(Double.parseDouble(first.value), Double.parseDouble(second.value));
        } catch (NumberFormatException notNumbers) {
            return first.value.compareTo(second.value);
        }
    }
}
