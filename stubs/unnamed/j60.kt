// kotlinx's ChannelResult.getOrNull under the obfuscated name the decompiled code uses.
@file:Suppress("ClassName")

package unnamed

object j60 {
    @JvmStatic
    fun a(result: Any?): Any? = result
}
