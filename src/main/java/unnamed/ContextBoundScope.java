package unnamed;

/**
 * Thin scope wrapper. getScopeContext returns exactly the context passed to the constructor.
 */
public final class ContextBoundScope implements ScopeContract {
    public final Resource coroutineContext;

    public ContextBoundScope(Resource coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final Resource getScopeContext() {
        return this.coroutineContext;
    }

    public String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ")";
    }
}
