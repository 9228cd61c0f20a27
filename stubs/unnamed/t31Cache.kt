// Stand-in for Coil 2's image-loader internals (obfuscated; Coil is not served here): the memory-cache service (a = the loader).
package unnamed

class t31Cache(@JvmField val a: Any?)
