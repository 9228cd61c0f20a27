// Stand-in for Compose's CacheDrawScope (part of the renderer stand-in): draws on an Android canvas
// of a given packed size and density, in Compose colours (ARGB in the upper 32 bits).
package unnamed;

import android.graphics.Paint;

public final class CacheDrawScope {
    private final DrawingContext context;
    private final float density;

    /**
     * Compose's CacheDrawScope draws nothing itself, only caches lambdas run at draw time; this
     * one paints on the canvas as each call comes.
     */
    public CacheDrawScope(DrawCanvas canvas, long size, float density) {
        this.context = new DrawingContext(canvas, size);
        this.density = density;
    }

    public long getSize() {
        return context.getSize();
    }

    public float toPx(float dp) {
        return dp * density;
    }

    public DrawingContext getDrawContext() {
        return context;
    }

    public void drawPath(DrawPath path, long color, StrokeStyle stroke) {
        context.getCanvas().drawPath(path, paint(color, stroke));
    }

    public static void drawRect(CacheDrawScope scope, long color, long topLeft, long size, int mask) {
        float x = x(topLeft), y = y(topLeft);
        // Always filled: unlike Compose's drawRect, there is no style, alpha or blend mode to set.
        scope.context.getCanvas().drawRect(x, y, x + x(size), y + y(size), paint(color, null));
    }

    public static void drawRoundRect(CacheDrawScope scope, long color, long topLeft, long size, long radius, StrokeStyle stroke, int mask) {
        float x = x(topLeft), y = y(topLeft);
        scope.context.getCanvas().drawRoundRect(x, y, x + x(size), y + y(size), x(radius), y(radius), paint(color, stroke));
    }

    /** Half a circle around center: the lower half when downward, else the upper. */
    public static void drawArcShape(CacheDrawScope scope, long color, long center, float radius, boolean downward, StrokeStyle stroke) {
        float cx = x(center), cy = y(center);
        scope.context.getCanvas().drawArc(cx - radius, cy - radius, cx + radius, cy + radius, downward ? 0 : 180, 180, false, paint(color, stroke));
    }

    private static Paint paint(long color, StrokeStyle stroke) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ComposeMath.toArgb(color));
        if (stroke != null) {
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(stroke.width);
            paint.setStrokeMiter(stroke.miter);
        }
        return paint;
    }

    private static float x(long packed) {
        return Float.intBitsToFloat((int) (packed >> 32));
    }

    private static float y(long packed) {
        return Float.intBitsToFloat((int) packed);
    }
}
