package unnamed

/** What a store does when its data cannot be read: a replacement value, or the exception rethrown. */
interface CorruptionFallback {
    fun handleCorruption(ex: StoreCorruptionException): Any
}
