package unnamed

/** Waits between the result download's tries. */
@JvmField
val DOWNLOAD_RETRY_DELAYS: List<Long> = RetryDelays.MILLIS

fun isHttpNotFound(error: NetworkError): Boolean = SharedHelpers.isHttpNotFound(error)

/** A failure that polling again later cannot mend (a retryable one, such as a timeout or the hard stop, can). */
fun isTerminalFailure(error: NetworkError): Boolean = !isRetryable(error)
