package unnamed;

/** Stand-in for Compose's node init block run when a node is inserted (a deactivation check: nothing to do here). */
public final class NodeInitializer {
    public void init(ComposeNode node) {
    }
}
