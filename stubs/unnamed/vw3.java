package unnamed;

/** Stand-in for Compose's Updater under its obfuscated name: the same as Updaters. */
public final class vw3 {
    private vw3() {
    }

    public static void o(je0 composer, NodeUpdater setter, Object value) {
        Updaters.set(composer, setter, value);
    }

    public static void k(je0 composer, int keyHash, NodeUpdater setter) {
        Updaters.setKeyHash(composer, keyHash, setter);
    }

    public static void n(je0 composer, NodeInitializer initializer) {
        Updaters.init(composer, initializer);
    }
}
