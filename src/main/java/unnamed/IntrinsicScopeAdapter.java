package unnamed;

/** Runs a measure for an intrinsic size query, in the layout direction of the query. */
public final class IntrinsicScopeAdapter implements LayoutScope {
    public final IntrinsicScope scope;
    public final LayoutFlow layoutDirection;

    public IntrinsicScopeAdapter(IntrinsicScope scope, LayoutFlow layoutDirection) {
        this.scope = scope;
        this.layoutDirection = layoutDirection;
    }

    @Override
    public LayoutFlow getLayoutDirection() {
        return layoutDirection;
    }
}
