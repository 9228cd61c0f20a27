package unnamed

import java.util.concurrent.CancellationException
import kotlinx.coroutines.channels.Channel

/** The receiving side of a channel. */
open class ReceivingChannel(@JvmField val channel: Channel<Any?>) {
    fun cancel(cause: CancellationException?) = channel.cancel(cause)
}
