package unnamed

/** Two floats packed in a long, x in the high half and y in the low half. */
object VelocityMath {
    @JvmStatic
    fun x(packed: Long): Float = Float.fromBits((packed ushr 32).toInt())

    @JvmStatic
    fun y(packed: Long): Float = Float.fromBits(packed.toInt())

    @JvmStatic
    fun scale(factor: Float, packed: Long): Long =
        (x(packed) * factor).toRawBits().toLong() shl 32 or ((y(packed) * factor).toRawBits().toLong() and 0xFFFFFFFFL)
}
