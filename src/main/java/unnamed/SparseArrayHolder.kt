package unnamed

/** A slot map seen as a map: its entries or keys. */
class SparseArrayHolder(@JvmField val map: SlotMap)
