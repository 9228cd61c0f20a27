package unnamed

/** A pointer event: the changes of every pointer, and its type (2 is a deep press). */
class ResultList(@JvmField val changes: List<PointerChange>, @JvmField val type: Int = 0)
