package unnamed

/** Stand-in for the GMA Next-Gen SDK's full-screen show error: its code. */
class AdShowError(@JvmField val code: Int)
