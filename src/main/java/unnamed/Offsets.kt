package unnamed

/** An offset packed in a long: x float bits in the high 32 bits, y in the low. */
internal fun packOffset(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)
