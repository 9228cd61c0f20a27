package unnamed

/** The app's retry rules for backend errors (the same rules SharedHelpers' error helpers carry). */
object NetworkErrorUtils {
    private val RETRY_DELAYS_MS = listOf(1_000L, 2_000L, 4_000L)

    /** A device-verification refusal counts as 401. */
    @JvmStatic
    fun getStatusCode(error: NetworkError): Int? = when (error) {
        is ServerError -> 401
        is HttpStatusError -> error.a
        else -> null
    }

    @JvmStatic
    fun getErrorCode(error: NetworkError): String? = when (error) {
        is ServerError -> error.a
        is HttpStatusError -> error.b
        else -> null
    }

    @JvmStatic
    fun isRetryableError(error: NetworkError): Boolean = when (error) {
        is TimeoutError, is ConnectionError -> true
        is ServerError, is InvalidPayloadError -> false
        is HttpStatusError -> error.d && getErrorCode(error) != "QUOTA_EXHAUSTED" &&
            (error.a == 408 || error.a == 425 || error.a == 429 || error.a >= 500)
    }

    /** 0 when not retryable or past the third attempt; Retry-After wins (at least 1 s), else 1 s, 2 s, 4 s. */
    @JvmStatic
    fun getRetryDelay(error: NetworkError, attempt: Int): Long {
        if (!isRetryableError(error) || attempt > 3) return 0L
        val retryAfterSeconds = (error as? HttpStatusError)?.e
        if (retryAfterSeconds != null && retryAfterSeconds > 0L) return maxOf(1_000L, retryAfterSeconds * 1_000L)
        return RETRY_DELAYS_MS[(attempt - 1).coerceIn(0, RETRY_DELAYS_MS.lastIndex)]
    }
}
