package unnamed

import com.google.gson.JsonObject
import com.google.gson.JsonParser
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody

/**
 * Runs [request] on [client]: a 2xx reply goes to [reader], any other to an HTTP error, and a failure
 * to send to a timeout, network or invalid-payload error (SuspendTask's HTTP body, kind 2).
 */
@Suppress("UNCHECKED_CAST")
fun <T> executeHttp(request: Request, client: OkHttpClient, reader: (Response) -> Outcome<T>): Outcome<T> =
    SuspendTask(request, client, reader, null, 2).invokeSuspend(Unit) as Outcome<T>

/** The error of a non-2xx reply: device-trust codes give a ServerError, anything else an HttpStatusError. */
fun httpError(status: Int, body: String, retryAfter: String?): NetworkError {
    val json = runCatching { JsonParser.parseString(body) }.getOrNull()?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
    val code = NetworkUtils.getString(json, "code") ?: NetworkUtils.getString(json, "error")
    val message = NetworkUtils.getString(json, "message")
    val upperCode = code?.uppercase()
    if (upperCode != null && (upperCode in AuthErrorCodes.sessionErrorCodes || upperCode.endsWith("_FALLBACK_REQUIRED") || upperCode.startsWith("ATTESTATION_"))) {
        return ServerError(code, status, message)
    }
    return HttpStatusError(status, code, message, NetworkUtils.getBoolean(json, "retryable") ?: true, retryAfter?.trim()?.toLongOrNull())
}

/** A reply body as a JSON object; a blank body is an empty object (SwitchLambda2's reader, kind 2). */
@Suppress("UNCHECKED_CAST")
fun readApiResult(response: Response): Outcome<JsonObject> = SwitchLambda2(2).invoke(response) as Outcome<JsonObject>

@Suppress("UNCHECKED_CAST")
fun readUploadResult(response: Response): Outcome<Unit> = SwitchLambda2(3).invoke(response) as Outcome<Unit>

/** The reply bytes, refused when the body is larger than [maxBytes]. */
fun readDownload(response: Response, maxBytes: Long): Outcome<ByteArray> {
    val body = response.body ?: return Outcome.Success(ByteArray(0))
    if (body.contentLength() > maxBytes) {
        return Outcome.Failure(InvalidPayloadError("Unduhan melebihi batas $maxBytes byte", null))
    }
    val bytes = body.byteStream().use { it.readNBytes((maxBytes + 1).coerceAtMost(Int.MAX_VALUE.toLong()).toInt()) }
    return if (bytes.size > maxBytes) Outcome.Failure(InvalidPayloadError("Unduhan melebihi batas $maxBytes byte", null))
    else Outcome.Success(bytes)
}

fun errorKind(error: NetworkError): String = LogRedactor.describeError(error)

/** The server's code, else the HTTP status, else "-". */
fun errorSummary(error: NetworkError): String =
    serverErrorCode(error) ?: SharedHelpers.getStatusCode(error)?.toString() ?: "-"

fun serverErrorCode(error: NetworkError): String? = SharedHelpers.getErrorCode(error)

fun isRetryable(error: NetworkError): Boolean = SharedHelpers.isRetryableError(error)

fun retryDelayMs(error: NetworkError, attempt: Int): Long = SharedHelpers.getRetryDelay(error, attempt)

fun readText(body: ResponseBody): String = body.string()
