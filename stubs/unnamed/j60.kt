@file:Suppress("ClassName")

package unnamed

/** kotlinx's ChannelResult.getOrNull, as the decompiled code calls it (h00.f() already unwraps). */
object j60 {
    @JvmStatic
    fun a(result: Any?): Any? = result
}
