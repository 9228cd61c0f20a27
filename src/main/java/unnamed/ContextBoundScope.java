/*
 * Lets coroutine builders run against a context chosen by the caller, wrapping it as a
 * CoroutineScope with no other behavior.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

/**
 * Thin scope wrapper. getCoroutineContext returns exactly the context passed to the constructor.
 */
public final class ContextBoundScope implements CoroutineScope {
    public final CoroutineContext coroutineContext;

    public ContextBoundScope(CoroutineContext coroutineContext) {
        this.coroutineContext = coroutineContext;
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    /**
     * The printed form shows only the wrapped context.
     */
    public String toString() {
        return "CoroutineScope(coroutineContext=" + this.coroutineContext + ")";
    }
}
