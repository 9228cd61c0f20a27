package unnamed;

/** The text context menu's data node, as its traversal key; value is the node handed on. */
public final class ContextMenuNode extends ContextMenuKey {
    public final Object value;

    public ContextMenuNode(Object value) {
        this.value = value;
    }
}
