package unnamed

/** An offset boxed as an object: x float bits in the high 32 bits of packed, y in the low. */
data class OffsetBox(@JvmField val packed: Long)
