// Stand-in for Coil 2's image-loader internals (obfuscated; Coil is not served here): the memory cache (a = its strong cache).
package unnamed

import android.graphics.Bitmap

class gh3(@JvmField val a: Store) {
    class Store {
        val entries = LinkedHashMap<tm2, Bitmap>()

        fun f(key: tm2, bitmap: Bitmap, extras: Map<String, Any>) {
            entries[key] = bitmap
        }
    }
}
