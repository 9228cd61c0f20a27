/*
 * Reads a NodeDelegate's links: requireCoordinator throws IllegalStateException while coordinator
 * is null, whereas requireUiNode returns uiNode with no check.
 */
package unnamed;

public final class NodeLookups {
    private NodeLookups() {
    }

    public static LayoutCoordinator requireCoordinator(NodeDelegate node, int kind) {
        if (node.coordinator == null) {
            throw new IllegalStateException("The node is not laid out");
        }
        return node.coordinator;
    }

    public static UiNode requireUiNode(NodeDelegate node) {
        return node.uiNode;
    }
}
