/*
 * Sends device-signed requests to relative /v1/ paths on the configured base URL, and also fetches
 * HTTPS downloads and sends prepared uploads. executeRequest checks the path, syncs the server
 * clock and drops caller headers that clash with the signature headers. It then loops: get a
 * session, sign with a clock-adjusted timestamp, send, and let the server error code and
 * RetryPolicy decide whether to go round again. download checks the URL and a positive size cap,
 * and upload retries retryable failures after a delay. Failures are reported to the analytics
 * logger.
 */
package unnamed

import android.content.Context
import com.google.gson.JsonObject
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

class ProtectedApiClient(
    context: Context,
    private val httpClient: OkHttpClient,
    private val serverClock: ClockPreferences,
    private val sessionClient: DeviceSessionClient,
    private val retryPolicy: RetryPolicy,
    private val analytics: CrashlyticsNetworkLogger,
) {
    private val baseUrl = NetworkUtils.baseUrl()
    private val jsonMediaType = "application/json; charset=utf-8".toMediaType()
    /**
     * Built from httpClient's configuration on first use; SYNCHRONIZED means concurrent first
     * callers share one instance.
     */
    private val uploadClient = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { httpClient.newBuilder().build() }
    private val downloadClient = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { httpClient.newBuilder().build() }

    suspend fun executeRequest(
        method: String,
        path: String,
        body: ByteArray,
        headers: Map<String, String>,
        authenticated: Boolean,
    ): Outcome<JsonObject> {
        if (!path.startsWith("/v1/") || path.contains("://")) {
            return Outcome.Failure(InvalidPayloadError("Endpoint terproteksi wajib memakai path relatif /v1/", null))
        }
        // Synced before signing because the signature timestamp below adds serverClock.offsetMs.
        serverClock.sync(false)
        // The query is stripped only to pick the operation name; the full path with its query is
        // still signed and requested.
        val endpoint = path.substringBefore('?')
        val operationName =
            when {
                endpoint == "/v1/time" -> "time"
                endpoint == "/v1/device-sessions/challenges" -> "device_session_challenge"
                endpoint == "/v1/device-sessions" -> "device_session"
                endpoint == "/v1/storage/s3/presigned-url" -> "presigned_url"
                endpoint == "/v1/flags" -> "flags"
                endpoint.startsWith("/v1/config-apps/package/") -> "config_app"
                // For a FeatureType whose id were "ab-c", "/v1/ai/ab-c" gives "submit_ab_c" and
                // "/v1/ai/ab-c/42" gives "status_ab_c". A segment matching no id gives "ai_other".
                endpoint.startsWith("/v1/ai/") -> {
                    val parts = endpoint.substringAfter("/v1/ai/").split('/').filter { it.isNotEmpty() }
                    val segment = parts.firstOrNull()
                    val type = FeatureType.entries.firstOrNull { it.id.equals(segment, ignoreCase = true) }
                    if (type == null) "ai_other" else (if (parts.size > 1) "status" else "submit") + "_" + type.id.replace('-', '_')
                }
                else -> "other"
            }
        // Caller-supplied headers may not override the signature headers.
        val safeHeaders =
            headers.mapNotNull { (name, value) ->
                val cleanName = name.trim()
                val cleanValue = value.trim()
                when {
                    // Headers that are blank after trimming are dropped.
                    cleanName.isEmpty() || cleanValue.isEmpty() ->
                        null

                    // The match ignores case, so "x-device-signature" is also removed and cannot
                    // override the signed value.
                    PROTECTED_HEADER_NAMES.any { it.equals(cleanName, ignoreCase = true) } ->
                        null

                    // A caller request id is kept but cut to at most 128 characters.
                    cleanName.equals("X-Request-Id", ignoreCase = true) ->
                        cleanName to cleanValue.take(128)

                    else ->
                        cleanName to cleanValue
                }
            }.toMap()
        // Shared with RetryPolicy across iterations. It carries the attempt count and the resigned
        // and sessionReset flags.
        val retryState = RetryState(authenticated)
        // Overwritten by each failing iteration, so the final return reports the most recent
        // failure.
        var terminalFailure: NetworkError = InvalidPayloadError("Panggilan $operationName tidak pernah dijalankan", null)
        repeat(4) {
            // Fetched on every pass, so a session cleared after a signing failure is recreated
            // here. A session failure is returned at once without retrying.
            val session = sessionClient.getOrCreateSessionId()
            val token =
                when (session) {
                    is Outcome.Failure -> return session
                    is Outcome.Success -> session.value
                }
            val signed =
                runCatching {
                    // Each pass signs again, so a retry carries a fresh nonce and timestamp.
                    sessionClient.keyManager.signRequest(
                        method,
                        path,
                        token,
                        body,
                        System.currentTimeMillis() + serverClock.offsetMs,
                    )
                }.getOrElse { error ->
                    if (error is CancellationException) {
                        // Rethrown so that coroutine cancellation is not reported as a signing
                        // failure.
                        throw error
                    }
                    val failure = InvalidPayloadError("Request tidak dapat ditandatangani perangkat", error)
                    terminalFailure = failure
                    // The device session is reset only once before giving up.
                    if (retryState.sessionReset) {
                        return Outcome.Failure(failure)
                    }
                    retryState.sessionReset = true
                    // The next pass's getOrCreateSessionId then starts a new session. Signing
                    // failures do not count toward retryState.attempts.
                    sessionClient.clearSession()
                    return@repeat
                }
            // Safe to concatenate because the path was checked to be relative at the top.
            val builder = Request.Builder().url(baseUrl + path)
            for ((name, value) in safeHeaders) {
                builder.header(name, value)
            }
            val signatureHeaders =
                buildMap {
                    put("X-Device-Session-Id", signed.sessionId)
                    put("X-Request-Timestamp", signed.timestamp.toString())
                    put("X-Request-Nonce", signed.nonce)
                    put("X-Body-SHA256", signed.bodySha256)
                    put("X-Device-Signature", signed.signature)
                    put("X-Signed-Recovery-Version", "1")
                }
            // Written after the caller headers, which already had these names removed.
            for ((name, value) in signatureHeaders) {
                builder.header(name, value)
            }
            // Only the exact string "POST" sends the body; any other method is sent as GET with no
            // body.
            if (method == "POST") {
                builder.post(body.toRequestBody(jsonMediaType))
            } else {
                builder.get()
            }
            val request = builder.build()
            val response =
                withContext(Dispatchers.IO) {
                    // The blocking HTTP call runs on the IO dispatcher. readApiResult turns the
                    // response into the Outcome.
                    executeHttp(request, httpClient) { readApiResult(it) }
                }
            when (response) {
                is Outcome.Success -> return response
                is Outcome.Failure -> {
                    val failure = response.error
                    terminalFailure = failure
                    // Every failed pass is logged, including ones that are later retried.
                    analytics.logEvent("net_call_failed", operationName, errorKind(failure), errorSummary(failure))
                    val decision =
                        if (++retryState.attempts <= 3) {
                            // Upper-casing with Locale.ROOT lets "request_stale" match the codes
                            // below.
                            val code = serverErrorCode(failure)?.trim()?.uppercase(Locale.ROOT) ?: ""
                            when {
                                code == "REQUEST_STALE" ->
                                    retryPolicy.recoverStaleRequest(retryState, code)

                                // The first such code is answered by re-signing, which means a
                                // Retry only when the call is authenticated. Later ones go to the
                                // policy.
                                code in AuthErrorCodes.retryErrorCodes ->
                                    if (retryState.resigned) {
                                        retryPolicy.decideRetry(retryState, code)
                                    } else {
                                        // The request is re-signed at most once.
                                        retryState.resigned = true
                                        val resignDecision = if (retryState.authenticated) SyncResult.Retry else SyncResult.Abort
                                        retryPolicy.analytics.logRecovery("resign_request", code, resignDecision == SyncResult.Retry)
                                        resignDecision
                                    }

                                // Sending the same bytes again would give the same hash, so this
                                // code stops the loop.
                                code == "BODY_HASH_MISMATCH" ->
                                    SyncResult.Abort

                                code == "UNAUTHORIZED" ->
                                    retryPolicy.decideRetry(retryState, code)

                                code in AuthErrorCodes.sessionErrorCodes ->
                                    retryPolicy.decideRetry(retryState, code)

                                failure !is NetworkError ->
                                    SyncResult.Abort

                                else ->
                                    retryPolicy.decideRetry(retryState, code)
                            }
                        } else {
                            SyncResult.Abort
                        }
                    // Any decision other than Abort falls through to the next pass.
                    if (decision == SyncResult.Abort) {
                        return response
                    }
                }
            }
        }
        // Reachable when an early pass was a signing failure and the later passes were all
        // retried. For example: signing fails on pass 1, and HTTP fails on passes 2 to 4 with
        // attempts 1 to 3 each retried.
        return Outcome.Failure(terminalFailure)
    }

    suspend fun download(
        url: String,
        maxBytes: Long,
    ): Outcome<ByteArray> {
        // Only absolute HTTPS URLs are accepted. No signature headers are added to downloads.
        if (!url.trim().startsWith("https://")) {
            return Outcome.Failure(InvalidPayloadError("URL unduhan wajib absolut dan HTTPS", null))
        }
        if (maxBytes <= 0L) {
            return Outcome.Failure(InvalidPayloadError("Batas ukuran unduhan harus positif", null))
        }
        val request =
            Request.Builder()
                .url(url)
                .get()
                .build()
        return withContext(Dispatchers.IO) {
            // maxBytes is handed to readDownload as the size cap for the body.
            executeHttp(request, downloadClient.value) { readDownload(it, maxBytes) }
        }.also {
            // Only failures are logged; a success is returned unchanged.
            val failure = it as? Outcome.Failure ?: return@also
            analytics.logTransferFailure("download", failure.error)
        }
    }

    /**
     * The caller-built request is sent as given, up to four times, through the separate upload
     * client.
     */
    suspend fun upload(request: Request): Outcome<Unit> {
        var lastError: NetworkError = InvalidPayloadError("Upload tidak pernah dijalankan", null)
        repeat(4) { sendAttempt ->
            val response =
                withContext(Dispatchers.IO) {
                    executeHttp(request, uploadClient.value) { readUploadResult(it) }
                }
            when (response) {
                is Outcome.Success -> return response
                is Outcome.Failure -> {
                    lastError = response.error
                    // sendAttempt runs from 0 to 3, so 3 marks the fourth send.
                    val lastAttempt = sendAttempt == 3
                    if (!isRetryable(response.error) || lastAttempt) {
                        analytics.logTransferFailure("upload", response.error)
                        return response
                    }
                    // The delay is passed a 1-based attempt number, so the wait after the first
                    // failure uses retryDelayMs(error, 1).
                    delay(retryDelayMs(response.error, sendAttempt + 1))
                }
            }
        }
        analytics.logTransferFailure("upload", lastError)
        return Outcome.Failure(lastError)
    }

    companion object {
        /**
         * Matches the names written into signatureHeaders. Caller headers with these names are
         * dropped whatever their case.
         */
        private val PROTECTED_HEADER_NAMES =
            setOf(
                "X-Device-Session-Id",
                "X-Request-Timestamp",
                "X-Request-Nonce",
                "X-Body-SHA256",
                "X-Device-Signature",
                "X-Signed-Recovery-Version",
            )
    }
}
