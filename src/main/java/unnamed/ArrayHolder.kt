package unnamed

/** A slot set seen as a set of its elements. */
class ArrayHolder(@JvmField val set: SlotSet)
