package unnamed

/** The cancellation of a press interaction. */
class CancelEvent(@JvmField val press: PressEvent)
