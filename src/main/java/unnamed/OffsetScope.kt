package unnamed

/** What a fling scrolls: scrollBy gives back how much of the distance it could scroll. */
fun interface OffsetScope {
    fun scrollBy(pixels: Float): Float
}
