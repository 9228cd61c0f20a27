package unnamed;

public final class jb5 {
    private jb5() {}

    /** Compose's Modifier.background(color, shape), R8-merged here: plain data on the stand-in modifier. */
    public static ao2 o(ao2 modifier, long color, Object shape) {
        return new ModifierElement(modifier, "background", color, shape);
    }
}
