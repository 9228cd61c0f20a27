/*
 * Runs a handler after the upstream stream finishes. If collection throws, the handler is invoked
 * with the error through a ThrowingCollector and the error is rethrown. On normal completion, it
 * gets null and a guarded collector.
 */
package unnamed

import kotlin.coroutines.coroutineContext

internal class CatchingFlow(
     private val upstream: ValueStream,
     private val handler: suspend (StreamCollector, Throwable?) -> Unit
) : ValueStream {
    override suspend fun collect(collector: StreamCollector) {
        try {
            upstream.collect(collector)
        } catch (e: Throwable) {
            ThrowingCollector(e).invokeSafely(handler, e)
            throw e
        }
        // Upstream completed normally: the handler may still emit through a checked collector
        val safeCollector = GuardedCollector(collector, coroutineContext)
        try {
            handler(safeCollector, null)
        } finally {
            // Runs in finally, so the guarded collector is released even if the handler throws.
            safeCollector.releaseIntercepted()
        }
    }
}
