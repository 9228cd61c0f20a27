package unnamed;

/**
 * Stand-in for ConstraintLayout's WidgetFrame: b, c its left and top, o its visibility (8: gone), f..n its transform
 * (NaN: not set), named in PROPERTIES.
 */
public final class hx4 {
    public static final String[] PROPERTIES = {"pivotX", "pivotY", "rotationX", "rotationY", "rotationZ",
            "translationZ", "scaleX", "scaleY", "alpha"};
    public int b, c, o;
    public float f = Float.NaN, g = Float.NaN, h = Float.NaN, i = Float.NaN, j = Float.NaN, k = Float.NaN,
            l = Float.NaN, m = Float.NaN, n = Float.NaN;
}
