package unnamed

/** What a recovery step decided for a failed signed call. */
enum class SyncResult { Retry, Abort }
