package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Compose's DrawScope: records each shape drawn, as text (kind, color, where, with the rotation in force),
 * so what a draw block shows can be read.
 */
public final class wx0 {
    public final List<String> ops = new ArrayList<>();
    private final hn context;

    public wx0(long size) {
        this.context = new hn(size);
    }

    public hn a0() {
        return context;
    }

    private static String xy(long packed) {
        return "(" + Float.intBitsToFloat((int) (packed >> 32)) + ", " + Float.intBitsToFloat((int) packed) + ")";
    }

    private void record(String op) {
        lk2 canvas = context.u();
        ops.add(canvas.rotation == 0 ? op : op + " rotated " + canvas.rotation + " about " + xy(canvas.pivot));
    }

    public static void r0(wx0 scope, long color, long topLeft, long size, long cornerRadius, v94 style, int mask) {
        scope.record("roundRect " + Long.toHexString(color >>> 32) + " at " + xy(topLeft) + " size " + xy(size)
                + " radius " + xy(cornerRadius) + (style == null ? " fill" : " " + style));
    }

    public static void u0(wx0 scope, long color, float radius, long center, float alpha, v94 style, int mask) {
        scope.record("circle " + Long.toHexString(color >>> 32) + " at " + xy(center) + " radius " + radius
                + (style == null ? " fill" : " " + style));
    }
}
