package unnamed

/** The receiver of a scroll: moves the content by a delta in pixels. */
fun interface ScrollingScope {
    fun scrollBy(pixels: Float)
}
