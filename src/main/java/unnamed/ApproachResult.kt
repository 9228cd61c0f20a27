package unnamed

/** How an approach ended: the distance still to go and the animation's state. */
class ApproachResult(@JvmField val remaining: Float, @JvmField val state: ApproachState)
