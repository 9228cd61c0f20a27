package unnamed;

/** Stand-in for a Compose Modifier.Node (a renderer, not rebuilt): the layout node it sits on and its coordinator. */
public final class NodeDelegate {
    public final UiNode uiNode;
    public final LayoutCoordinator coordinator;

    public NodeDelegate(UiNode uiNode, LayoutCoordinator coordinator) {
        this.uiNode = uiNode;
        this.coordinator = coordinator;
    }

    public NodeDelegate getNode() {
        return this;
    }
}
