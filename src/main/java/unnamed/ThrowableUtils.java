/*
 * Runs content with the given values bound to their locals: the values go into one map,
 * startProviders takes it, and endProviders gets back what startProviders returned.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import kotlin.jvm.functions.Function2;

public final class ThrowableUtils {
    private ThrowableUtils() {
    }

    /** Composes content with the values provided to their locals. */
    public static void provideAll(ProvidedValue[] values, Function2 content, ComposerInstance composer, int changed) {
        Map<Object, Object> provided = new HashMap<>();
        // A local listed twice keeps its last value.
        for (ProvidedValue value : values) {
            provided.put(value.local, value.value);
        }
        Map<Object, Object> previous = composer.startProviders(provided);
        content.invoke(composer, changed);
        composer.endProviders(previous);
    }
}
