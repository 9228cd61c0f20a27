package unnamed;

/** Stand-in for the modifier element that carries a gesture handler. */
public final class g93 extends ModifierElement {
    public g93(ug handler) {
        super(EmptyModifier.INSTANCE, "gesture", handler);
    }
}
