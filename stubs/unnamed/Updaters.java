package unnamed;

/** Stand-in for Compose's Updater: writes a value into the layout node the composer is building. */
public final class Updaters {
    private Updaters() {
    }

    public static void set(Object composer, NodeUpdater setter, Object value) {
        setter.set(((ComposerInstance) composer).currentNode(), value);
    }

    public static void setKeyHash(Object composer, Integer keyHash, NodeUpdater setter) {
        set(composer, setter, keyHash);
    }

    public static void init(Object composer, NodeInitializer initializer) {
        initializer.init(((ComposerInstance) composer).currentNode());
    }
}
