package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the pending async fonts in order, caching each result; the first that loads becomes
 * [current]. A failure is cached as null and reported to [onError].
 */
class AsyncFontLoader(
    private val fonts: List<*>,
    initial: Any?,
    private val request: TypefaceRequest,
    private val cache: TypefaceCache,
    private val onError: (Any?) -> Any?,
    private val loader: PlatformFontLoader,
) : suspend (CoroutineScope) -> Unit {
    @Volatile
    var current: Any? = initial

    override suspend fun invoke(scope: CoroutineScope) {
        for (font in fonts) {
            val entry = font as FontEntry
            val typeface = withContext(Dispatchers.IO) { runCatching { loader.loadBlocking(entry) } }
            TypefaceCache.store(cache, entry, loader, typeface.getOrNull())
            typeface.exceptionOrNull()?.let { onError(it) }
            val loaded = typeface.getOrNull() ?: continue
            current = TypefaceSynthesis.synthesize(request.fontSynthesis, loaded, entry, request.fontWeight, request.fontStyle)
            return
        }
    }
}
