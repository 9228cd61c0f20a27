// Stand-in for an obfuscated library exception the prewarm rethrows as it is.
package unnamed

class i65(message: String?) : RuntimeException(message)
