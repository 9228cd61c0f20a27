package unnamed;

/** Stand-in for Compose's scroll state and verticalScroll modifier; the state is the scroll offset in px. */
public final class Scrolling {
    private Scrolling() {
    }

    public static int[] rememberScrollState(Object composer) {
        ComposerInstance c = (ComposerInstance) composer;
        Object state = c.rememberedValue();
        if (state == ComposerSentinel.EMPTY) {
            state = new int[1];
            c.updateRememberedValue(state);
        }
        return (int[]) state;
    }

    public static UiModifier verticalScroll(Object modifier, int[] state, boolean enabled) {
        return new ModifierElement(modifier, "verticalScroll", state, enabled);
    }
}
