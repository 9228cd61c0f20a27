package unnamed;

/** A handle to a scope, bound to the binding it is used with. */
public final class ScopeHandle {
    public Object binding;
}
