// A kotlinx channel under the names the decompiled code uses: i() receives, f() takes a waiting
// element or null, trySend offers one.
package unnamed

import kotlinx.coroutines.channels.Channel

class h00(@JvmField val channel: Channel<Any?>) {
    suspend fun i(): Any? = channel.receive()

    fun f(): Any? = channel.tryReceive().getOrNull()

    fun trySend(element: Any?) = channel.trySend(element)
}
