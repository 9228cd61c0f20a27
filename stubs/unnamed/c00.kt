// A kotlinx channel iterator under the names the decompiled code uses: a() = hasNext, c() = next.
package unnamed

class c00(channel: h00) {
    private val iterator = channel.channel.iterator()

    suspend fun a(): Boolean = iterator.hasNext()

    fun c(): Any? = iterator.next()
}
