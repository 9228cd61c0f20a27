package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.produceIn

/** A flow collected through a channel that a producer coroutine fills. */
class ChannelFlowSource(private val upstream: Flow<Any?>) {
    fun produceIn(scope: CoroutineScope): ReceiveChannel<Any?> = upstream.produceIn(scope)
}
