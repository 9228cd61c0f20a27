// Stand-in for Coil 2's image-loader internals (obfuscated; Coil is not served here): an execute result: drawable, sampled flag, data source, disk-cache key.
package unnamed

class m31(@JvmField val a: Any?, @JvmField val b: Boolean, @JvmField val c: Any?, @JvmField val d: String?)
