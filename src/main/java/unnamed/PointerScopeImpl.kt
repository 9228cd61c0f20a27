package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * A pointer-input handler's side of a [PointerInputNode]: the handler awaits the node's pointer
 * events one pass at a time; [offer] hands it the event of the pass it waits for.
 */
class PointerScopeImpl(@JvmField val node: PointerInputNode) {
    private var awaiter: Continuation<ResultList>? = null
    private var awaitedPass = Dispatcher.Main

    /** The last event handed to this handler. */
    var currentEvent = ResultList(emptyList())

    /** The extra room around the node that still counts as inside it (a packed size). */
    fun touchPadding(): Long = node.touchPadding

    suspend fun awaitEvent(pass: Dispatcher = Dispatcher.Main): ResultList = suspendCoroutine {
        awaitedPass = pass
        awaiter = it
    }

    fun offer(event: ResultList, pass: Dispatcher) {
        val waiting = awaiter
        if (waiting != null && awaitedPass == pass) {
            awaiter = null
            currentEvent = event
            waiting.resume(event)
        }
    }

    fun cancel(cause: Throwable) {
        val waiting = awaiter ?: return
        awaiter = null
        waiting.resumeWith(Result.failure(cause))
    }
}
