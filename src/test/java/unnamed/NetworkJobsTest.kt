/*
 * Exercises the networking parts of the app graph against the BackendTest server under
 * Robolectric. It covers device session creation with provider fallback, clock resync after a
 * stale signed request, session renewal, endpoint checks, presigned upload with capped download,
 * and mapping of raw HTTP failures to error types. Tests read backend.requests, a list of "METHOD
 * path -> status" lines, and the Crashlytics log list to see which recoveries ran. tearDown
 * restores the backend's skew, fallback set and request log so one test's setup cannot reach the
 * next.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mitefen.aifaceagingandchanger.BackendTest
import com.mitefen.aifaceagingandchanger.MiteFenApplication
import com.mitefen.aifaceagingandchanger.resetWorkManager
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NetworkJobsTest : BackendTest() {
    /**
     * A getter rather than a stored field, so every access reads the graph the Robolectric
     * application currently holds.
     */
    private val graph get() = (RuntimeEnvironment.getApplication() as MiteFenApplication).graph

    @After
    fun tearDown() {
        resetWorkManager()
        backend.clockSkewMs = 0
        backend.fallbackProviders = emptySet()
        backend.requests.clear()
    }

    @Test
    fun sessionFallsBackToTheNextProviderIsCachedAndCleared() = runBlocking {
        backend.fallbackProviders = setOf("play-integrity")
        val session = graph.deviceSessionClient.getOrCreateSessionId() as Outcome.Success
        // Keeps only session POSTs and reads the last three characters as the status. The first
        // provider is refused with 503, and the fallback succeeds with 201.
        assertEquals(listOf(503, 201), backend.requests.filter { it.startsWith("POST /v1/device-sessions ") }.map { it.takeLast(3).toInt() })
        assertEquals(session.value, graph.deviceSessionClient.getCachedSessionId())
        val logs = FirebaseCrashlytics.getInstance().logs
        assertTrue(logs.toString(), "net_session_rejected:play_integrity:play_integrity_fallback_required" in logs)
        graph.networkLogger.logRecovery("GET", "/v1/ai/status/4f9c2b7e81d04a6fb3c5e2d9a7f61b08", true)
        // The hex job id segment becomes <redacted>, and the true argument becomes the ":retry"
        // suffix.
        assertEquals("net_recovery:GET:/v1/ai/status/<redacted>:retry", logs.last())
        // The second call returns the cached session instead of posting again.
        assertEquals(session, graph.deviceSessionClient.getOrCreateSessionId())
        graph.deviceSessionClient.clearSession()
        assertNull(graph.deviceSessionClient.getCachedSessionId())
    }

    @Test
    fun signedCallResyncsAStaleClockAndLogsTheRecovery() = runBlocking {
        // The clock is synced while the skew is zero, then the server moves six minutes ahead, so
        // the stored offset is stale for the next signed call.
        graph.clockPreferences.sync(true)
        backend.clockSkewMs = 6 * 60_000L
        // Clearing the log here leaves only the requests made by the call under test.
        backend.requests.clear()
        val reply = graph.apiClient.executeRequest("GET", "/v1/flags", ByteArray(0), emptyMap(), true) as Outcome.Success
        assertTrue(reply.value.has("flags"))
        // Expected order: a 401 for the stale request, a resync from /v1/time, then the same call
        // retried successfully.
        assertEquals(listOf("GET /v1/flags -> 401", "GET /v1/time -> 200", "GET /v1/flags -> 200"), backend.requests.filter { "flags" in it || "time" in it })
        val logs = FirebaseCrashlytics.getInstance().logs
        assertTrue(logs.toString(), logs.any { it.startsWith("net_recovery:resync_clock:REQUEST_STALE:retry") })
        // Six minutes ahead falls in the ahead_lt_10m bucket.
        assertTrue(logs.toString(), logs.any { it == "net_clock_synced:ahead_lt_10m" })
    }

    @Test
    fun revokedSessionIsRenewedOnceAndTheCallRetried() = runBlocking {
        assertTrue(graph.apiClient.executeRequest("GET", "/v1/flags", ByteArray(0), emptyMap(), true).isSuccessful())
        val first = graph.deviceSessionClient.getCachedSessionId()
        // The server drops the cached session, so the next call succeeds only if the client
        // creates a new session and retries; the id comparison below proves a new one was made.
        backend.revokeSessions()
        assertTrue(graph.apiClient.executeRequest("GET", "/v1/flags", ByteArray(0), emptyMap(), true).isSuccessful())
        assertNotEquals(first, graph.deviceSessionClient.getCachedSessionId())
    }

    @Test
    fun absoluteEndpointIsRefusedBeforeAnyRequest() = runBlocking {
        val reply = graph.apiClient.executeRequest("GET", "https://elsewhere.example/v1/flags", ByteArray(0), emptyMap(), true)
        assertTrue((reply as Outcome.Failure).error is InvalidPayloadError)
        // An empty request log shows the absolute URL was refused before anything was sent.
        assertTrue(backend.requests.isEmpty())
    }

    @Test
    fun presignedUploadThenCappedDownload() = runBlocking {
        val body = """{"purpose":"nsfw-image","fileName":"source-photo.jpg","contentType":"image/jpeg"}""".toByteArray()
        val presign = (graph.apiClient.executeRequest("POST", "/v1/storage/s3/presigned-url", body, emptyMap(), false) as Outcome.Success).value
        // 3000 bytes whose values cycle through the byte range, so any reordering or truncation
        // shows in the comparison.
        val photo = ByteArray(3000) { it.toByte() }
        val put = Request.Builder().url(presign.get("uploadUrl").asString).put(photo.toRequestBody()).build()
        assertTrue(graph.apiClient.upload(put).isSuccessful())
        val url = presign.get("key").asString
        assertArrayEquals(photo, (graph.apiClient.download(url, 3000) as Outcome.Success).value)
        // The second argument caps the body size. 3000 fits exactly, 2999 is one byte short and
        // fails as InvalidPayloadError, and a plain http URL is refused the same way.
        assertTrue((graph.apiClient.download(url, 2999) as Outcome.Failure).error is InvalidPayloadError)
        assertTrue((graph.apiClient.download(url.replace("https:", "http:"), 3000) as Outcome.Failure).error is InvalidPayloadError)
    }

    @Test
    fun httpFailuresMapToTheirErrors() {
        val unreachable = Request.Builder().url("https://127.0.0.1:1/v1/time").build()
        // Nothing listens on port 1 of loopback, so the call fails at connect and maps to
        // ConnectionError.
        assertTrue((executeHttp(unreachable, OkHttpClient()) { readApiResult(it) } as Outcome.Failure).error is ConnectionError)
        val notFound = Request.Builder().url(backend.baseUrl + "/nowhere").build()
        val error = (executeHttp(notFound, graph.httpClient) { readApiResult(it) } as Outcome.Failure).error as HttpStatusError
        assertEquals(404 to "NOT_FOUND", error.a to error.b)
        val busy = httpError(503, """{"code":"BUSY"}""", "7") as HttpStatusError
        // A third argument of "7" yields 7000 ms for attempt 1, so it is read as seconds.
        assertEquals(7000L, retryDelayMs(busy, 1))
        // This code turns the same 503 into a ServerError instead of an HttpStatusError.
        assertTrue(httpError(503, """{"code":"PLAY_INTEGRITY_FALLBACK_REQUIRED"}""", null) is ServerError)
    }
}
