package unnamed;

/** Stand-in for Compose's layout weight modifier (RowScope/ColumnScope.weight). */
public final class WeightModifier extends ModifierElement {
    public WeightModifier(float weight, boolean fill) {
        super(EmptyModifier.INSTANCE, "weight", weight, fill);
    }
}
