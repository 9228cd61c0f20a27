package unnamed

/** Holds a service object. */
class ServiceHolder(@JvmField val service: Any?)
