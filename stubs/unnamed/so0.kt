@file:Suppress("ClassName")

package unnamed

/** Kotlin's Map.toMap copy, as the decompiled code calls it. */
object so0 {
    @JvmStatic
    fun <K, V> g0(map: Map<K, V>): Map<K, V> = map.toMap()
}
