package unnamed;

/** Stand-in for Compose's ComposeUiNode setters: which field of the layout node a value is written to. */
public final class NodeUpdater {
    public static final int MEASURE_POLICY = 0, LOCALS = 1, KEY_HASH = 2, MODIFIER = 3;
    public final int field;

    public NodeUpdater(int field) {
        this.field = field;
    }

    public void set(ComposeNode node, Object value) {
        switch (field) {
            case MEASURE_POLICY: node.measurePolicy = value; break;
            case LOCALS: node.locals = value; break;
            case KEY_HASH: node.compositeKeyHash = (Integer) value; break;
            default: node.modifier = value;
        }
    }
}
