// Stand-in for Coil 2's image-loader internals (obfuscated; Coil is not served here): a successful image result.
package unnamed

class sa4(val drawable: Any?, val request: ht1, val dataSource: Any?, val memoryCacheKey: tm2?, val diskCacheKey: String?, val isSampled: Boolean, val isPlaceholderCached: Boolean)
