package unnamed

/** Stand-in for the GMA SDK's ad error: code, message and the SDK's error domain. */
class qm2(@JvmField val code: Int, message: String, @JvmField val domain: String) : Exception(message)
