package unnamed;

/** Stand-in for Compose's ComposeUiNode companion: the node factory and the setters of a layout node. */
public final class UiNodeSetters {
    public static final NodeConstructor constructor = new NodeConstructor();
    public static final NodeUpdater setMeasurePolicy = new NodeUpdater(NodeUpdater.MEASURE_POLICY);
    public static final NodeUpdater setLocals = new NodeUpdater(NodeUpdater.LOCALS);
    public static final NodeUpdater setCompositeKeyHash = new NodeUpdater(NodeUpdater.KEY_HASH);
    public static final NodeUpdater setModifier = new NodeUpdater(NodeUpdater.MODIFIER);
    public static final NodeInitializer onDeactivated = new NodeInitializer();

    private UiNodeSetters() {
    }
}
