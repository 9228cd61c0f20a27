package unnamed

/** The release of a press interaction. */
class ReleaseEvent(@JvmField val press: PressEvent)
