package unnamed

import kotlinx.coroutines.channels.Channel

/** A channel whose [trySend] answers Unit on success, else a [FailedResult] ([ClosedResult] once closed). */
class MessageChannel(channel: Channel<Any?>) : ReceivingChannel(channel) {
    fun trySend(element: Any?): Any? {
        val result = channel.trySend(element)
        return when {
            result.isSuccess -> Unit
            result.isClosed -> ClosedResult(result.exceptionOrNull())
            else -> FailedResult()
        }
    }
}
