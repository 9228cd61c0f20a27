package unnamed;

import java.util.Arrays;
import java.util.List;

/**
 * The keys of the render features, as the remote config, the render cache and the worker name them.
 */
public final class FeatureKeys {
    public static final List<String> KEYS = Arrays.asList(
            "future", "timeline", "hair", "young", "restore", "gen", "couple",
            "family", "decade", "life", "career", "portrait", "play");

    public static boolean isValid(String key) {
        return KEYS.contains(key);
    }

    public static boolean isRecognized(String key) {
        return isValid(key);
    }
}
