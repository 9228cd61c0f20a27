package unnamed;

/** The app's drawing colours, as Compose packs them (ARGB in the high 32 bits). */
public final class Palette {
    /** The hairline along a panel's top edge. */
    public static final long LINE_COLOR = 0x33FFFFFFL << 32;
    /** The stroked placeholder glyph. */
    public static final long SHAPE_COLOR = 0xFF9AA0A6L << 32;

    private Palette() {}
}
