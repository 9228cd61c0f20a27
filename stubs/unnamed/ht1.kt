// Stand-in for Coil 2's image-loader internals (obfuscated; Coil is not served here): an image request (l.b = memory cache writes enabled).
package unnamed

class ht1(@JvmField val l: Policy) {
    class Policy(@JvmField val b: Boolean)
}
