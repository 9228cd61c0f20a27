// Stand-in for Coil 2's image-loader internals (obfuscated; Coil is not served here): the real interceptor chain (g = placeholder cached).
package unnamed

class fh3(@JvmField val g: Boolean) : vy1()
