// Stand-in for Compose's DrawScope helpers (part of the renderer stand-in).
package unnamed;

import kotlin.Pair;

public final class DrawHelpers {
    private DrawHelpers() {
    }

    /** Ends a withTransform block: the canvas state saved before it and the size it had. */
    public static void restore(DrawingContext context, long size) {
        context.getCanvas().restore();
        context.size = size;
    }

    /** Fills the path with the brush (alpha, style and blend mode at their defaults): records (path, brush). */
    public static void drawPath(LayoutDrawScope scope, OutlinePath path, FillBrush brush, float alpha, Object style, int mask) {
        scope.drawn.add(new Pair<>(path, brush));
    }

    /** Fills the whole draw area with the brush (offset, size, alpha, style at their defaults): records the brush. */
    public static void drawRect(LayoutDrawScope scope, FillBrush brush, long topLeft, long size, float alpha, Object style, int mask) {
        scope.drawn.add(brush);
    }
}
