package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The keys of the render features, as the remote config, the render cache and the worker name them
 * (those of the feature registry, in its order).
 */
public final class FeatureKeys {
    public static final List<String> KEYS = new ArrayList<>(FeatureRegistry.BY_KEY.keySet());

    public static boolean isValid(String key) {
        return KEYS.contains(key);
    }

    public static boolean isRecognized(String key) {
        return isValid(key);
    }
}
