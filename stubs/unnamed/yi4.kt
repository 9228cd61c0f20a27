// Stand-in for an obfuscated library exception the prewarm wraps as an SDK error.
package unnamed

class yi4(message: String?) : RuntimeException(message)
