package unnamed;

/** Stand-in for Compose's BorderStroke factory. */
public final class Borders {
    private Borders() {
    }

    public static BorderSpec stroke(float width, long color) {
        return new BorderSpec(width, color);
    }
}
