package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for Compose's text layout cache (a renderer, not rebuilt): the measured width of each text. */
public final class LayoutCache {
    public final Map<CharSequence, Float> widths = new ConcurrentHashMap<>();
}
