/*
 * Hands isDispatchNeeded and dispatch straight to the wrapped dispatcher, so coroutines run
 * exactly where that one runs them. It puts no bound of its own on how many blocks run at once;
 * any bound comes from the wrapped dispatcher.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

/** A dispatcher under a name (kotlinx's named dispatcher): it dispatches through the one it wraps. */
public final class LimitedParallelismDispatcher extends CoroutineDispatcher {
    private final CoroutineDispatcher dispatcher;
    private final String name;

    public LimitedParallelismDispatcher(CoroutineDispatcher dispatcher, String name) {
        this.dispatcher = dispatcher;
        this.name = name;
    }

    @Override
    public boolean isDispatchNeeded(CoroutineContext context) {
        return dispatcher.isDispatchNeeded(context);
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        dispatcher.dispatch(context, block);
    }

    @Override
    public String toString() {
        // The given name replaces the wrapped dispatcher's own text wherever this dispatcher is
        // printed.
        return name;
    }
}
