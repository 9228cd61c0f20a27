package unnamed;

/** Stand-in for Compose's BorderStroke: width in dp and a color (ARGB in the high 32 bits). */
public final class BorderSpec {
    public final float width;
    public final long color;

    public BorderSpec(float width, long color) {
        this.width = width;
        this.color = color;
    }
}
