package unnamed

/** Scrolls by a distance and returns the distance consumed. */
fun interface ScrollReceiver {
    fun scrollBy(delta: Float): Float
}
