package unnamed;

import kotlin.jvm.functions.Function2;

/** Stand-in for Material3 Surface: a node with its shape, color and border, holding the content. */
public final class Surfaces {
    private Surfaces() {
    }

    public static void surface(UiModifier modifier, ShapeSpec shape, long color, long contentColor, float elevation,
            BorderSpec border, Function2 content, Object composer, int changed, int defaults) {
        ComposerInstance c = (ComposerInstance) composer;
        c.startNode(new ModifierElement(modifier, "surface", shape, color, border), null);
        content.invoke(c, 0);
        c.end(true);
    }
}
