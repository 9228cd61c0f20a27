package unnamed;

/** The composition local of the saveable-state holder of the content. */
public final class Providers {
    public static final LocalKey HOLDER = new LocalKey(0, new DefaultValueLambda(10));

    private Providers() {
    }
}
