package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableSharedFlow

/** A source of interactions (presses, releases, cancels) that collectors of [interactions] see. */
class InteractionSinkImpl {
    @JvmField val interactions = MutableSharedFlow<Any>(extraBufferCapacity = 16)

    fun emit(event: Any, cont: Continuation<*>): Any? = callSuspend(cont) { interactions.emit(event) }
}
