package unnamed

import android.Manifest
import android.app.Notification
import android.app.NotificationManager
import androidx.work.Data
import androidx.work.ForegroundUpdater
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import backend.BackendStandIn
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mitefen.aifaceagingandchanger.MiteFenApplication
import com.mitefen.aifaceagingandchanger.notify.worker.RenderFinishWorker
import com.mitefen.aifaceagingandchanger.resetWorkManager
import com.mitefen.aifaceagingandchanger.startBackend
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import javax.imageio.ImageIO
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Renders against the backend stand-in: polling, the background worker, task reports. */
@RunWith(RobolectricTestRunner::class)
class RenderJobsTest {
    private val app get() = RuntimeEnvironment.getApplication() as MiteFenApplication
    private val graph get() = app.graph

    @After
    fun tearDown() {
        resetWorkManager()
        backend.clockSkewMs = 0
    }

    private fun png(): ByteArray = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()

    private suspend fun upload(bytes: ByteArray): String {
        val body = """{"purpose":"ai-image-gen-image","fileName":"source-photo.jpg","contentType":"image/jpeg"}""".toByteArray()
        val presign = (graph.apiClient.executeRequest("POST", "/v1/storage/s3/presigned-url", body, emptyMap(), false) as Outcome.Success).value
        graph.apiClient.upload(Request.Builder().url(presign.get("uploadUrl").asString).put(bytes.toRequestBody()).build())
        return presign.get("key").asString
    }

    private suspend fun submitAgeRender(): RenderJob {
        val api = graph.renderApi
        val url = upload(png())
        return (api.submit(FeatureType.AgeTransformation, {}) { api.transformAge(AgeRequest(60, url, null, "m")) } as Outcome.Success).value
    }

    @Test
    fun pollingEndsOnCompletionNotFoundAndExpiryOnTheServerClock() = runBlocking {
        val api = graph.renderApi
        val done = api.awaitResult(submitAgeRender())!!
        assertEquals(Status.Completed, done.status)
        assertTrue(done.outputUrls.single().startsWith("https://"))
        val gone = api.statusFlow(RenderJob(FeatureType.AgeTransformation, "nope")).toList()
        assertEquals(Status.NotFound, (gone.single() as StatusUpdate).response.status)

        // The server clock runs an hour ahead: a window ending a minute from device time is already over.
        backend.clockSkewMs = 3_600_000L
        graph.clockPreferences.sync(true)
        val late = RenderJob(FeatureType.AgeTransformation, "nope", statusExpiresAtMs = System.currentTimeMillis() + 60_000L)
        assertEquals("STATUS_EXPIRED", (api.statusFlow(late).toList().single() as StatusUpdate).response.errorCode)
    }

    @Test
    fun workerFinishesASubmittedRenderSettlesItsCoinsAndNotifies() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val job = runBlocking { submitAgeRender() }
        val ledger = graph.creditLedger
        ledger.add(10)
        val credit = CreditReservation("AgeTransformation#r1", "future", 3, true)
        ledger.mutate { it.reserve(CreditLedger.keyFor(credit.id), 3) }
        graph.renderTracker.track(RenderRequest(job, "future", "Future · 60 years", "60 YRS", "m", credit, null), System.currentTimeMillis())
        val input = workDataOf("endpointKey" to "age-transformation", "jobId" to job.id, "featureKey" to "future", "label" to "Future · 60 years")

        val result = RenderFinishWorker(app, workerParameters(input)).startWork().get(30, TimeUnit.SECONDS)

        assertEquals(ListenableWorker.Result.success(), result)
        assertEquals(7, ledger.balance.value.available())
        assertTrue(ledger.balance.value.reservedKeys.isEmpty())
        assertNull(graph.renderTracker.find(job.id))
        assertNotNull(graph.renderCache.load(UUID.nameUUIDFromBytes(job.id.toByteArray()).toString()))
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Your photo is ready", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Future · 60 years is ready to view.", posted.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun taskEventsAreReportedOncePerStateWithCrashKeys() {
        val reporter = graph.taskReporter
        reporter.reportFailureReason("t1", "future", " Backend-Failed ", "m")
        reporter.reportFailureReason("t1", "future", "network", "m")
        reporter.reportFailureReason("t2", "nope", "network", null)
        assertEquals(listOf("task_failed {feature=future, model=m, reason_code=backend_failed}"), ShadowLog.getLogsForTag("EventLogger").map { it.msg })
        val crashlytics = FirebaseCrashlytics.getInstance()
        assertEquals("failed", crashlytics.customKeys["task_state"])

        graph.logger.recordNonFatal(IOException("disk"), "render_cache_write", mapOf(CrashKey.TaskEndpoint to "photo-restore"))
        graph.logger.recordNonFatal(CancellationException(), "ignored", emptyMap<CrashKey, String>())
        assertEquals("non_fatal_IOException", crashlytics.recordedExceptions.last().message)
        assertEquals("photo-restore", crashlytics.customKeys["task_endpoint"])
        assertEquals("render_cache_write", crashlytics.customKeys["last_non_fatal"])

        assertTrue(ReportFileFilter(0).accept(File("."), "event1") && !ReportFileFilter(0).accept(File("."), "event1_"))
        assertTrue(ReportFileFilter(1).accept(File("."), "event1_"))
    }

    private fun workerParameters(input: Data): WorkerParameters {
        val executor = Executors.newSingleThreadExecutor { r -> Thread(r).apply { isDaemon = true } }
        fun done() = SettableFuture.create<Void>().apply { set(null) }
        return WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> done() }, ForegroundUpdater { _, _, _ -> done() },
        )
    }

    companion object {
        private lateinit var backend: BackendStandIn

        @BeforeClass @JvmStatic
        fun startServer() {
            backend = startBackend()
        }

        @AfterClass @JvmStatic
        fun stopServer() = backend.stop()
    }
}
