package unnamed

/** Packed offsets and sizes: x (or width) in the high 32 bits, y (or height) in the low, as floats or ints. */
internal fun offsetX(packed: Long) = Float.fromBits((packed ushr 32).toInt())

internal fun offsetY(packed: Long) = Float.fromBits(packed.toInt())

internal fun packOffset(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
