/*
 * Runs the default task on the service found for the calling coroutine's context.
 */
package unnamed

import kotlin.coroutines.coroutineContext

class DispatchOnDefaultLambda {
    suspend operator fun invoke(): Any? =
        ContextLookup.serviceFor(coroutineContext).run(ContextTasks.defaultTask)
}
