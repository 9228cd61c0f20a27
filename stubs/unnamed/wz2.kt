// Stand-in for Coil 2's image-loader internals (obfuscated; Coil is not served here): an opaque pipeline value.
package unnamed

class wz2
