/*
 * Checks remote config fetching, run as a BackendTest. Launching MainActivity must load the
 * catalogue, resolve the model for "hair" and log config_fetch_success. On the fetcher itself, a
 * cancelled fetch puts back the last successful result. Each failure type is logged with its
 * reason code and returned in its result. A payload with success false becomes a FailureResult
 * carrying the payload's message.
 */
package unnamed

import android.os.Looper
import com.google.gson.JsonParser
import com.mitefen.aifaceagingandchanger.MainActivity
import com.mitefen.aifaceagingandchanger.BackendTest
import com.mitefen.aifaceagingandchanger.MiteFenApplication
import com.mitefen.aifaceagingandchanger.resetWorkManager
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ConfigFetchTest : BackendTest() {
    @After
    fun tearDown() = resetWorkManager()

    @Test
    fun launchFetchesTheConfigFromTheBackend() {
        val graph = Robolectric.buildActivity(MainActivity::class.java).setup().get().graph
        // Up to 400 rounds of idling plus 25 ms each; if the config is still null afterwards,
        // config!! fails the test.
        for (i in 0 until 400) {
            if (graph.config != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(25)
        }
        val catalog = graph.config!!.appConfig.catalog
        assertEquals(2, catalog.hair.cost)
        assertEquals("Give the person a {style} hairstyle at {strength}% strength, leaving the face unchanged.", catalog.hair.template)
        // The model is resolved per feature from the app config, here "hair" to image-gen-fast.
        assertEquals("image-gen-fast", modelFor(graph.config!!.appConfig, "hair"))
        assertTrue(ShadowLog.getLogsForTag("EventLogger").any { it.msg == "config_fetch_success" })
    }

    @Test
    fun cancelledFetchPutsBackTheLastSuccessAndFailuresLogTheirReason() = runBlocking {
        val graph = (RuntimeEnvironment.getApplication() as MiteFenApplication).graph
        val fetcher = graph.configFetcher
        val first = graph.loadConfig() as SuccessResult
        // A 1 ms timeout cancels the fetch, so it returns null. The private resultState, read by
        // reflection, must then hold the first SuccessResult again.
        assertNull(withTimeoutOrNull(1) { fetcher.fetchConfig() })
        val state = ConfigFetcher::class.java.getDeclaredField("resultState").apply { isAccessible = true }.get(fetcher) as StateHolders<*>
        assertSame(first, state.getValue())
        // The fetcher still works after the cancellation.
        assertTrue(fetcher.fetchConfig() is SuccessResult)

        // reportFailure returns a result holding the same exception and logs one reason code per
        // type. For example, HttpStatusError(500) is logged as http_error.
        val reasons = listOf(TimeoutError(null), ConnectionError(null), HttpStatusError(500, null, null, true, null), InvalidPayloadError("bad", null))
            .map { error -> assertSame(error, fetcher.reportFailure(error).exception); ShadowLog.getLogsForTag("EventLogger").last().msg }
        assertEquals(listOf("timeout", "network", "http_error", "invalid_payload").map { "config_fetch_failed {reason_code=$it}" }, reasons)
        // A reply with success false is refused even though it is valid JSON, and its message
        // becomes the error message.
        val refused = fetcher.convertToResult(JsonParser.parseString("""{"success":false,"message":"Unknown app"}""").asJsonObject)
        assertEquals("Unknown app", (refused as FailureResult).errorMessage)
    }
}
