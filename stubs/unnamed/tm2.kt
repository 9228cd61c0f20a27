// Stand-in for Coil 2's image-loader internals (obfuscated; Coil is not served here): a memory-cache key.
package unnamed

data class tm2(@JvmField val a: String, @JvmField val b: Map<String, String>)
