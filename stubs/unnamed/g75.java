package unnamed;

/** Stand-in for Compose's clip(shape), as plain data. */
public final class g75 {
    private g75() {
    }

    public static ao2 q(ao2 modifier, ShapeSpec shape) {
        return new ModifierElement(modifier, "clip", shape);
    }
}
