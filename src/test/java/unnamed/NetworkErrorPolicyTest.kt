/*
 * Checks the error policy helpers on SharedHelpers: which user-facing message each error kind maps
 * to, how long a retry waits before each attempt, and which errors count as retryable. Every case
 * builds its error objects directly, so no network, clock or Android runtime takes part.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class NetworkErrorPolicyTest {
    /**
     * Defaults to no code, no message, retryable true and no Retry-After, so each case states only
     * the fields it varies.
     */
    private fun http(status: Int, code: String? = null, message: String? = null, retryable: Boolean = true, retryAfter: Long? = null) =
        HttpStatusError(status, code, message, retryable, retryAfter)

    @Test
    fun eachErrorKindGetsItsMessage() {
        val generic = "Something went wrong \u2014 your coins weren't used."
        val quota = "Your AI quota has been used for the current period."
        val cases = listOf(
            ServerError("DEVICE_UNVERIFIED", 401, null) to "This device couldn't be verified. Please try again.",
            TimeoutError(null) to "The request timed out. Please check your connection.",
            ConnectionError(null) to "No network connection. Please try again.",
            http(404, "QUOTA_EXHAUSTED") to "This creation is no longer available \u2014 your coins weren't used.",
            http(402, "QUOTA_EXHAUSTED", "  Monthly limit reached.  ") to "Monthly limit reached.",
            http(402, "QUOTA_EXCEEDED", "   ") to quota,
            http(400, "RATE_LIMITED") to "Too many requests. Please wait a moment and try again.",
            http(429) to "Too many requests. Please wait a moment and try again.",
            http(500) to generic,
            InvalidPayloadError("bad json", null) to generic,
        )
        // Passing error.toString() as the assertion message names the failing pair when one
        // mapping is wrong.
        for ((error, message) in cases) assertEquals(error.toString(), message, SharedHelpers.getErrorMessage(error))
    }

    @Test
    fun retriesWaitRetryAfterOrTheBackoffAndStopAfterThreeAttempts() {
        // The backoff doubles per attempt: 1000 ms for attempt 1 and 4000 ms for attempt 3.
        // Attempt 4 gives 0, meaning no further retry.
        assertEquals(1000L, SharedHelpers.getRetryDelay(TimeoutError(null), 1))
        assertEquals(4000L, SharedHelpers.getRetryDelay(ConnectionError(null), 3))
        assertEquals(0L, SharedHelpers.getRetryDelay(ConnectionError(null), 4))
        // Retry-After counts in seconds, so 5 becomes 5000 ms. A zero value on the next line falls
        // back to the attempt-2 backoff of 2000 ms.
        assertEquals(5000L, SharedHelpers.getRetryDelay(http(503, retryAfter = 5), 1))
        assertEquals(2000L, SharedHelpers.getRetryDelay(http(408, retryAfter = 0), 2))
    }

    @Test
    fun onlyTransientHttpErrorsTheServerMarksRetryableAreRetried() {
        assertEquals(true, SharedHelpers.isRetryableError(http(425)))
        assertEquals(false, SharedHelpers.isRetryableError(http(503, retryable = false)))
        // A quota code makes even a 429 non-retryable.
        assertEquals(false, SharedHelpers.isRetryableError(http(429, "QUOTA_EXHAUSTED")))
        assertEquals(false, SharedHelpers.isRetryableError(http(400)))
        assertEquals(false, SharedHelpers.isRetryableError(ServerError("DEVICE_UNVERIFIED", 401, null)))
        assertEquals(false, SharedHelpers.isHttpNotFound(ServerError("NOT_FOUND", 404, null)))
    }
}
