package unnamed;

/** Stand-in for a Compose LayoutNode (a renderer, not rebuilt): placed and attached flags, its id, coordinators and owner. */
public final class UiNode {
    public final int semanticsId;
    public final UiNodeChain nodeChain;
    public boolean placed;
    public boolean isAttached;
    public OwnerView owner;

    public UiNode(int semanticsId, LayoutCoordinator outerCoordinator) {
        this.semanticsId = semanticsId;
        this.nodeChain = new UiNodeChain(outerCoordinator);
    }

    public boolean isPlaced() {
        return placed;
    }
}
