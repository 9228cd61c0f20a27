// Kotlin's Map.toMap under the obfuscated name the decompiled code uses.
@file:Suppress("ClassName")

package unnamed

object so0 {
    @JvmStatic
    fun <K, V> g0(map: Map<K, V>): Map<K, V> = map.toMap()
}
