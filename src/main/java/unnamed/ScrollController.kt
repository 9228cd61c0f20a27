package unnamed

/** A scrollable's orientation: which half of a packed offset is its scroll distance. */
class ScrollController(@JvmField val vertical: Boolean) {
    fun toScrollDelta(offset: Long): Float = Float.fromBits((if (vertical) offset else offset ushr 32).toInt())
}
