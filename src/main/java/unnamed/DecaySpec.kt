package unnamed

/** An exponential decay: the velocity falls by the factor e every 1/spec seconds. */
class DecaySpec(@JvmField val spec: Float)
