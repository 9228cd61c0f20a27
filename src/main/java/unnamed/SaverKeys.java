package unnamed;

/** The composition local of the saveable-state registry that content saves its values to. */
public final class SaverKeys {
    public static final LocalKey REGISTRY = new LocalKey(0, new DefaultValueLambda(10));

    private SaverKeys() {
    }
}
