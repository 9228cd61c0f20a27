package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException

/** A channel whose [trySend] answers Unit on success, else a [FailedResult] ([ClosedResult] once closed). */
class MessageChannel(channel: Channel<Any?>) : ReceivingChannel(channel) {
    fun trySend(element: Any?): Any? {
        val result = channel.trySend(element)
        return when {
            result.isSuccess -> Unit
            // A channel closed without a cause reports none, as its close cause is then null.
            result.isClosed -> ClosedResult(result.exceptionOrNull()?.takeUnless { it is ClosedSendChannelException })
            else -> FailedResult()
        }
    }
}
