package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.consume
import kotlinx.coroutines.flow.FlowCollector

object FlowChannels {
    /** Emits every element of [channel]; with [consume] the channel is cancelled when this ends. */
    @JvmStatic
    fun emitAll(collector: FlowCollector<Any?>, channel: ReceiveChannel<Any?>, consume: Boolean, cont: Continuation<*>): Any? =
        callSuspend(cont) {
            if (consume) {
                channel.consume { for (element in this) collector.emit(element) }
            } else {
                for (element in channel) collector.emit(element)
            }
        }
}
