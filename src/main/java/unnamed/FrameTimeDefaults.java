package unnamed;

/** What a pointer-input node reports when it sets no frame time of its own: 0. */
public final class FrameTimeDefaults {
    public static final long DEFAULT = 0L;

    private FrameTimeDefaults() {
    }
}
