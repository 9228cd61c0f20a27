package unnamed;

/** Stand-in for a LayoutNode's chain of modifier nodes: its outermost coordinator. */
public final class UiNodeChain {
    public final Object outerCoordinator;

    public UiNodeChain(Object outerCoordinator) {
        this.outerCoordinator = outerCoordinator;
    }
}
