package unnamed

/** A slot map seen as the collection of its values. */
class ArrayHolder2(@JvmField val map: Any)
