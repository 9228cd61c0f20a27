package unnamed;

/** Stand-in for a Compose helper that sets a node's key hash and runs its init block. */
public final class NodeHelpers {
    private NodeHelpers() {
    }

    public static void setKeyHashAndInit(int keyHash, Object composer, NodeUpdater setter, Object initComposer,
            NodeInitializer initializer) {
        Updaters.setKeyHash(composer, keyHash, setter);
        Updaters.init(initComposer, initializer);
    }
}
