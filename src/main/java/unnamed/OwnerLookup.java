/*
 * requireOwner returns a UiNode's owner, or throws IllegalStateException when the owner is null.
 */
package unnamed;

public final class OwnerLookup {
    private OwnerLookup() {
    }

    public static Object requireOwner(UiNode node) {
        if (node.owner == null) {
            throw new IllegalStateException("The node is not attached");
        }
        return node.owner;
    }
}
