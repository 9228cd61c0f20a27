package unnamed;

import kotlin.jvm.functions.Function1;

/** Stand-in for Compose's RectangleShape (t) and drawBehind (p), as plain data. */
public final class zx {
    public static final ShapeSpec t = new ShapeSpec(0f);

    private zx() {
    }

    public static ao2 p(ao2 modifier, Function1 onDraw) {
        return new ModifierElement(modifier, "drawBehind", onDraw);
    }
}
