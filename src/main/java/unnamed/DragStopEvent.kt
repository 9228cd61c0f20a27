package unnamed

/** The end of a drag, with its packed velocity (see [VelocityMath]). */
class DragStopEvent(@JvmField val velocity: Long)
