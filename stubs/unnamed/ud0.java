package unnamed;

/** Stand-in for Compose's ComposeUiNode companion under its obfuscated name (the same objects as UiNodeSetters'). */
public final class ud0 {
    public static final ze0 b = UiNodeSetters.constructor;
    public static final NodeUpdater d = UiNodeSetters.setModifier;
    public static final NodeUpdater e = UiNodeSetters.setLocals;
    public static final NodeUpdater f = UiNodeSetters.setMeasurePolicy;
    public static final NodeUpdater g = UiNodeSetters.setCompositeKeyHash;
    public static final NodeInitializer h = UiNodeSetters.onDeactivated;

    private ud0() {
    }
}
