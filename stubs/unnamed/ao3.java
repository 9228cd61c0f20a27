package unnamed;

/** Stand-in for Compose's mutableStateOf (m) and rememberUpdatedState (n: one state, given the latest value each time). */
public final class ao3 {
    private ao3() {
    }

    public static kr2 m(Object value) {
        return new SnapshotState(value);
    }

    public static kr2 n(Object value, be0 composer) {
        je0 c = (je0) composer;
        Object state = c.rememberedValue();
        if (state == ComposerSentinel.EMPTY) {
            state = m(value);
            c.updateRememberedValue(state);
        }
        ((SnapshotState) state).setValue(value);
        return (kr2) state;
    }
}
