package unnamed;

/** Stand-in for Material3 ButtonDefaults: the default content padding and the button colors. */
public final class ButtonDefaultsHolder {
    public static final PaddingSpec contentPadding = new PaddingSpec(24f, 8f, 24f, 8f);

    private ButtonDefaultsHolder() {
    }

    public static ButtonColorSet buttonColors(long container, long content, Object composer, int changed) {
        return new ButtonColorSet(container, content);
    }

    public static ButtonColorSet outlinedColors(long container, long content, Object composer, int changed) {
        return new ButtonColorSet(container, content);
    }
}
