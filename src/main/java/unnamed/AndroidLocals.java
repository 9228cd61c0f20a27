package unnamed;

/** The composition locals an Android host provides: the view that hosts the composition. */
public final class AndroidLocals {
    public static final LocalKey localView = new LocalKey(0, new DefaultValueLambda(10));

    private AndroidLocals() {
    }
}
