// Stand-in for Compose's DrawScope (part of the renderer stand-in): a canvas of a given size and
// density that records what is drawn on it, one line per shape.
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike Compose's DrawScope, which paints, each draw call here only appends a text line to drawn.
 * The style, alpha and default mask arguments are ignored.
 */
public final class DrawingScope {
    public final long packedSize;
    public final float density;
    public final List<String> drawn = new ArrayList<>();

    public DrawingScope(float width, float height, float density) {
        this.packedSize = (long) Float.floatToRawIntBits(width) << 32 | Float.floatToRawIntBits(height) & 0xffffffffL;
        this.density = density;
    }

    public long getPackedSize() {
        return packedSize;
    }

    public float dpToPx(float dp) {
        return dp * density;
    }

    public static void drawLine(DrawingScope scope, long color, long start, long end, float strokeWidth, int mask) {
        scope.drawn.add("line " + point(start) + " " + point(end) + " width=" + strokeWidth + " color=" + Long.toHexString(color));
    }

    public static void drawRoundRect(DrawingScope scope, long color, long topLeft, long size, long cornerRadius, StrokeStyle style, int mask) {
        scope.drawn.add("roundRect " + point(topLeft) + " size=" + point(size) + " radius=" + point(cornerRadius) + " color=" + Long.toHexString(color));
    }

    public static void drawCircle(DrawingScope scope, long color, float radius, long center, float alpha, StrokeStyle style, int mask) {
        scope.drawn.add("circle " + point(center) + " radius=" + radius + " color=" + Long.toHexString(color));
    }

    private static String point(long packed) {
        return "(" + Float.intBitsToFloat((int) (packed >> 32)) + ", " + Float.intBitsToFloat((int) packed) + ")";
    }
}
