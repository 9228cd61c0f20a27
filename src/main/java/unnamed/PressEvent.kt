package unnamed

/** A press interaction at a packed position. */
class PressEvent(@JvmField val position: Long)
