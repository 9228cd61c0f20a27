package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for Compose's Placeable.PlacementScope: records each placement (placeable, x, y, z index, and the layer
 * properties its block set, or null without a layer).
 */
public final class c73 {
    public final List<Object[]> placements = new ArrayList<>();

    public static void k(c73 scope, ViewportLayout placeable, long position) {
        scope.placements.add(new Object[]{placeable, (int) (position >> 32), (int) position, 0f, null});
    }

    public void q(ViewportLayout placeable, int x, int y, float zIndex, Function1 layerBlock) {
        Map<String, Float> layer = new HashMap<>();
        layerBlock.invoke(layer);
        placements.add(new Object[]{placeable, x, y, zIndex, layer});
    }
}
