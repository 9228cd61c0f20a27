package unnamed

/** Stand-in for the GMA Next-Gen SDK's load error: its code. */
class AdLoadFailure(@JvmField val code: Int)
