package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * How strongly the backend restores a photo; value is the name the config and the backend use.
 */
public enum RestorationLevel {
    LIGHT("light"),
    STANDARD("standard"),
    FULL("full");

    public static final List<RestorationLevel> entries = Arrays.asList(values());
    public final String value;

    RestorationLevel(String value) {
        this.value = value;
    }
}
