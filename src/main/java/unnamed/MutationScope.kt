package unnamed

/** The receiver of a drag: moves by a delta in pixels. */
fun interface MutationScope {
    fun dragBy(pixels: Float)
}
