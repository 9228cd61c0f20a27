package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.MutableSharedFlow

/** An interaction source that interactions are emitted to. */
class InteractionSourceImpl : InteractionSource {
    @JvmField val interactions = MutableSharedFlow<Any?>(extraBufferCapacity = 16)

    fun emit(interaction: Any?, cont: Continuation<*>): Any? = callSuspend(cont) { interactions.emit(interaction) }
}
