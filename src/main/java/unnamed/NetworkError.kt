package unnamed

/** Why a backend call failed. */
sealed class NetworkError(val message: String?)

class TimeoutError(message: String?) : NetworkError(message)

class ConnectionError(message: String?) : NetworkError(message)

/** The backend refused the device: a device-session or attestation code (a = code). */
class ServerError(@JvmField val a: String?, val statusCode: Int, message: String?) : NetworkError(message) {
    val code: String? get() = a
}

/** An HTTP error reply: a = status, b = code, c = message, d = retryable, e = Retry-After seconds. */
class HttpStatusError(
    @JvmField val a: Int,
    @JvmField val b: String?,
    @JvmField val c: String?,
    @JvmField val d: Boolean,
    @JvmField val e: Long?,
) : NetworkError(c)

class InvalidPayloadError(message: String, val cause: Throwable?) : NetworkError(message)
