package unnamed

/** What polling a job emits: a status, or the error that ended the polling. */
sealed interface StatusEvent

data class StatusUpdate(val response: StatusResponse) : StatusEvent

data class StatusFailure(val error: NetworkError) : StatusEvent
