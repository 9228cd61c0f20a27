package unnamed;

/** Stand-in for Compose's ComposeUiNode.Constructor: makes a layout node under its parent. */
public final class NodeConstructor implements ze0 {
    @Override
    public ComposeNode create(ComposeNode parent) {
        return new ComposeNode(parent);
    }
}
