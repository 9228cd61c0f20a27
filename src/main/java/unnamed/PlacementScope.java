/*
 * Positions measured children by writing x, y and z-index straight into each MeasuredChild, and
 * every static helper ends in place. Packed offsets are split into x and y, relative placement
 * mirrors x when rightToLeft is set, and z-index is always 0.
 */
package unnamed;

/** Places measured children in a parent of parentWidth; relative placement mirrors x right to left. */
public final class PlacementScope {
    public final int parentWidth;
    public final boolean rightToLeft;
    public final float density;

    public PlacementScope(int parentWidth, boolean rightToLeft, float density) {
        this.parentWidth = parentWidth;
        this.rightToLeft = rightToLeft;
        this.density = density;
    }

    /**
     * The high 32 bits give x and the low 32 bits give y, so 0x0000000A_00000014 places the child
     * at (10, 20).
     */
    public static void placeAt(PlacementScope scope, MeasuredChild child, long packedOffset) {
        scope.place(child, (int) (packedOffset >> 32), (int) packedOffset, 0.0F);
    }

    public static void placeRelative(PlacementScope scope, MeasuredChild child, int x, int y) {
        // Mirrored x for a parent 100 wide, a child 30 wide and x 10 is 100 - 30 - 10 = 60, so the
        // child's right edge sits 10 from the parent's right.
        scope.place(child, scope.rightToLeft ? scope.parentWidth - child.width - x : x, y, 0.0F);
    }

    public static void placeRelativeWithLayer(PlacementScope scope, MeasuredChild child, int x, int y) {
        placeRelative(scope, child, x, y);
    }

    public static void placeWithLayer(PlacementScope scope, MeasuredChild child, int x, int y, Object layerBlock, int defaults) {
        scope.place(child, x, y, 0.0F);
    }

    public void place(MeasuredChild child, int x, int y, float zIndex) {
        child.x = x;
        child.y = y;
        child.zIndex = zIndex;
    }

    /**
     * Rounds half up to whole pixels, so 2.25 dp at density 2 gives 5.
     */
    public int roundToPx(float dp) {
        return Math.round(dp * density);
    }
}
