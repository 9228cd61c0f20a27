package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Runnable

/** The dispatcher of a remembered coroutine scope: it runs the scope's work on its parent's dispatcher. */
class ScopeDispatcher(@JvmField val dispatcher: CoroutineDispatcher, scope: LazyCoroutineScope) : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext) = dispatcher.isDispatchNeeded(context)

    override fun dispatch(context: CoroutineContext, block: Runnable) = dispatcher.dispatch(context, block)
}
