package unnamed

/** A side of a target size given in pixels. */
class PixelSize(@JvmField val px: Int)
