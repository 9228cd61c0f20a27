/*
 * Holds one value that is set once, through complete or completeExceptionally, and that await
 * returns to callers passing an explicit continuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CompletableDeferred

/** A value completed once and awaited by others. */
class DeferredResult {
    private val deferred = CompletableDeferred<Any?>()

    /**
     * Returns false when the value was already set; the first completion wins.
     */
    fun complete(value: Any?) = deferred.complete(value)

    fun completeExceptionally(error: Throwable) = deferred.completeExceptionally(error)

    fun await(cont: Continuation<*>): Any? = callSuspend(cont) { deferred.await() }
}
