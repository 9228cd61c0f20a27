package unnamed

/** A send refused because the channel is closed, with its close cause if any. */
class ClosedResult(@JvmField val cause: Throwable?) : FailedResult()
