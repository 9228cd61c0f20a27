package unnamed

/** Waits between the result download's tries. */
@JvmField
val DOWNLOAD_RETRY_DELAYS = listOf(1_000L, 2_000L, 4_000L)

fun isHttpNotFound(error: NetworkError): Boolean = error is HttpStatusError && error.a == 404

/** A failure that polling again later cannot mend (a retryable one, such as a timeout or the hard stop, can). */
fun isTerminalFailure(error: NetworkError): Boolean = !isRetryable(error)
