package unnamed;

/** Stand-in for Compose's fill modifier element (fillMaxSize): the fraction of the space it takes. */
public final class aa1 extends ModifierElement {
    public aa1(float fraction) {
        super(EmptyModifier.INSTANCE, "fillMaxSize", fraction);
    }
}
