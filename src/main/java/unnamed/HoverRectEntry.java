/*
 * Registration in a HoverRectRegistry for one node's rectangle updates. Entries sharing an id are
 * chained through next under that id in entriesById, while entries not found there are searched in
 * the registry's detached list. dispatchRect turns a rectangle into a RectChange relative to the
 * node's outer coordinator and hands it to the callback. removeFromTracker unlinks the entry from
 * whichever chain holds it.
 */
package unnamed;

public final class HoverRectEntry {
    public final int id;
    public long lastLeft;
    public long lastTop;
    public long lastUpdate;
    /**
     * Link to the next entry in the same id chain or in the registry's detached list.
     */
    public HoverRectEntry next;
    public final NodeDelegate node;
    public final UnaryCallback callback;
    public final HoverRectRegistry owner;

    public HoverRectEntry(HoverRectRegistry owner, int id, NodeDelegate node, UnaryCallback callback) {
        this.owner = owner;
        this.id = id;
        this.node = node;
        this.callback = callback;
        // lastUpdate starts at Long.MIN_VALUE.
        this.lastUpdate = Long.MIN_VALUE;
    }

    /**
     * Nothing is dispatched while the node is not placed.
     */
    public final void dispatchRect(long topLeft, long bottomRight, long viewportOffset, long screenOffset, float[] matrix) {
        long timestamp = this.owner.timestamp;
        RectChange rectChange = null;
        LayoutCoordinator coordinator = NodeLookups.requireCoordinator(this.node, 2);
        UiNode uiNode = NodeLookups.requireUiNode(this.node);
        if (uiNode.isPlaced()) {
            final UiNodeChain nodeChain = uiNode.nodeChain;
            // When the node's coordinator is not the outermost one, the top-left is mapped into
            // the outer coordinator's space, and the bottom-right is derived from the mapped
            // position plus the coordinator size.
            if (((LayoutCoordinator) nodeChain.outerCoordinator) != coordinator) {
                // Convert the integer position into a packed float offset before mapping it
                long x = Float.floatToRawIntBits((int) (topLeft >> 32));
                // Packs x in the high 32 bits and y in the low 32 bits as float bits; (10, 20)
                // becomes the bits of 10.0f and 20.0f.
                long offset = Float.floatToRawIntBits((int) (topLeft & 0xffffffffL)) & 0xffffffffL | x << 32;
                long size = coordinator.size;
                LayoutCoordinator outer = (LayoutCoordinator) nodeChain.outerCoordinator;
                long position = ComposeUtils.roundOffset(outer.localPositionOf(coordinator, offset));
                // Bottom-right is position plus size per half: position (5, 7) with size (100, 40)
                // gives (105, 47).
                rectChange = new RectChange(position,
                        0xffffffffL & (int) (position & 0xffffffffL) + (int) (size & 0xffffffffL)
                        | (long) ((int) (position >> 32) + (int) (size >> 32)) << 32,
                        viewportOffset, screenOffset, timestamp, matrix, this.node);
            } else {
                // Already in outer space, so the inputs pass through unchanged.
                rectChange = new RectChange(topLeft, bottomRight, viewportOffset, screenOffset, timestamp, matrix, this.node);
            }
        }
        if (rectChange == null) {
            return;
        }
        this.callback.invoke(rectChange);
    }

    public final void removeFromTracker() {
        HoverRectRegistry registry = this.owner;
        IntKeyedMap entries = registry.entriesById;
        int id = this.id;
        HoverRectEntry head = (HoverRectEntry) entries.get(id);
        search: {
            if (head != null) {
                // Not the head: the map slot is rewritten with the same head, then the chain is
                // walked to unlink this entry.
                if (head != this) {
                    int index = entries.findInsertIndex(id);
                    Object[] values = entries.values;
                    entries.keys[index] = id;
                    values[index] = head;
                    HoverRectEntry current = head;
                    while (true) {
                        HoverRectEntry next = current.next;
                        if (next == null) {
                            // End of the chain without a match falls through to the detached-list
                            // search.
                            break search;
                        }
                        if (next == this) {
                            current.next = this.next;
                            this.next = null;
                            return;
                        }
                        current = next;
                    }
                }
                // This entry is the head, so its successor becomes the new head for the id.
                HoverRectEntry next = this.next;
                this.next = null;
                if (next != null) {
                    int index = entries.findInsertIndex(id);
                    Object[] values = entries.values;
                    entries.keys[index] = id;
                    values[index] = next;
                    return;
                }
                // No entry remains for this id, so the attached node is untracked in the owner's
                // rect manager by semantics id.
                UiNode uiNode = NodeLookups.requireUiNode(this.node.getNode());
                if (uiNode.isAttached) {
                    ((OwnerView) OwnerLookup.requireOwner(uiNode)).getRectManager().rects.setTracked(uiNode.semanticsId, false);
                }
                return;
            }
        }
        // Not found under its id: look in the list of detached entries
        HoverRectEntry current = registry.detachedHead;
        if (current == this) {
            registry.detachedHead = current.next;
            this.next = null;
            return;
        }
        // Walks the list in pairs so the predecessor can be relinked around this entry.
        HoverRectEntry following = current != null ? current.next : null;
        while (true) {
            HoverRectEntry previousEntry = current;
            current = following;
            if (current == null) {
                break;
            }
            if (current == this) {
                if (previousEntry != null) {
                    previousEntry.next = current.next;
                }
                this.next = null;
                return;
            }
            following = current.next;
        }
    }
}
