package unnamed

/** Where a snapping layout may come to rest: the distance from here to the snap position a fling at this velocity goes to. */
fun interface SnapLayoutInfo {
    fun snapOffset(velocity: Float): Float
}
