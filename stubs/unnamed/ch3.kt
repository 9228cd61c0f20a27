// Stand-in for Coil 2's image-loader internals (obfuscated; Coil is not served here): the image loader: its context and lazy memory cache.
package unnamed

import android.content.Context

class ch3(@JvmField val a: Context, @JvmField val c: Lazy<gh3?>)
