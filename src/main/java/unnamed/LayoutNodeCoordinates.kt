package unnamed

/** Where a layout sits in its scrolling container. */
fun interface LayoutNodeCoordinates {
    fun toContainer(bounds: Bounds): Bounds
}
