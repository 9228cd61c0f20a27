// Stand-in for Coil 2's image-loader internals (obfuscated; Coil is not served here): an interceptor chain.
package unnamed

open class vy1
