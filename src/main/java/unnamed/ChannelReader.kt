package unnamed

import kotlin.coroutines.Continuation

/** Iterates a [ReceivingChannel]; [hasNext] suspends until an element arrives or the channel closes. */
class ChannelReader(source: ReceivingChannel) {
    private val iterator = source.channel.iterator()

    fun hasNext(cont: Continuation<*>): Any? = callSuspend(cont) { iterator.hasNext() }

    fun next(): Any? = iterator.next()
}
