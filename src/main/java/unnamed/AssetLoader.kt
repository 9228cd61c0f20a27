package unnamed

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.util.LruCache
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Decodes finished renders ahead of showing them, keeping the last few in memory. */
class AssetLoader(private val renderCache: RenderCache, private val scope: CoroutineScope) {
    val images = LruCache<String, Bitmap>(3)

    fun prefetch(id: String) {
        scope.launch(renderCache.dispatcher) {
            val entry = renderCache.load(id) ?: return@launch
            BitmapFactory.decodeFile(entry.afterFile.path)?.let { images.put(id, it) }
        }
    }
}
