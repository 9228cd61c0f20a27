package unnamed

/** One entry of a slot map, as its entries are listed. */
class SparseValue(kind: Int, override val key: Any?, override val value: Any?) : Map.Entry<Any?, Any?>
