/*
 * Drives render jobs from start to finish under Robolectric: status polling, RenderFinishWorker,
 * task event reporting, the studio flow through InterstitialController, label formatting and
 * SubmitFileCoroutine. Coins tie the tests together. A render reserves its cost in CreditLedger,
 * commits it on success and releases it on failure, and each test checks the available balance and
 * reservedKeys after its path. Asynchronous paths are awaited with waitFor on studioStore state,
 * and tearDown resets WorkManager and the backend clock skew.
 */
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
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mitefen.aifaceagingandchanger.MainActivity
import com.mitefen.aifaceagingandchanger.BackendTest
import com.mitefen.aifaceagingandchanger.MiteFenApplication
import com.mitefen.aifaceagingandchanger.notify.worker.RenderFinishWorker
import com.mitefen.aifaceagingandchanger.resetWorkManager
import com.mitefen.aifaceagingandchanger.waitFor
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.IOException
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean
import javax.imageio.ImageIO
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Renders against the backend stand-in: polling, the background worker, task reports. */
@RunWith(RobolectricTestRunner::class)
class RenderJobsTest : BackendTest() {
    /**
     * Read on every access, like graph below, rather than captured when the test is constructed.
     */
    private val app get() = RuntimeEnvironment.getApplication() as MiteFenApplication
    private val graph get() = app.graph

    @After
    fun tearDown() {
        resetWorkManager()
        backend.clockSkewMs = 0
    }

    /**
     * An 8x8 RGB PNG encoded with ImageIO, giving real image bytes for uploads that must render.
     */
    private fun png(): ByteArray = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()

    private suspend fun upload(bytes: ByteArray): String =
        (graph.uploadRepository.upload(bytes, UploadType.AiImageGenImage, "source-photo.jpg") as Outcome.Success).value.url

    /**
     * Uploads a PNG and submits a 60-year age transformation. Any failed outcome surfaces as a
     * ClassCastException at the cast.
     */
    private suspend fun submitAgeRender(): RenderJob {
        val api = graph.renderApi
        val url = upload(png())
        return (api.submit(FeatureType.AgeTransformation, {}) { api.transformAge(AgeRequest(60, url, null, "m")) } as Outcome.Success).value
    }

    @Test
    fun pollingEndsOnCompletionNotFoundAndExpiryOnTheServerClock() = runBlocking {
        val api = graph.renderApi
        // awaitResult polls until the job ends; the backend completes it with a single https
        // output URL.
        val done = api.awaitResult(submitAgeRender())!!
        assertEquals(Status.Completed, done.status)
        assertTrue(done.outputUrls.single().startsWith("https://"))
        // An unknown job id yields exactly one NotFound update, and then the flow ends.
        val gone = api.statusFlow(RenderJob(FeatureType.AgeTransformation, "nope")).toList()
        assertEquals(Status.NotFound, (gone.single() as StatusUpdate).response.status)

        // The server clock runs an hour ahead: a window ending a minute from device time is already over.
        backend.clockSkewMs = 3_600_000L
        // The sync must follow the skew change; otherwise the stored offset would stay zero and
        // the window would still look open.
        graph.clockPreferences.sync(true)
        val late = RenderJob(FeatureType.AgeTransformation, "nope", statusExpiresAtMs = System.currentTimeMillis() + 60_000L)
        assertEquals("STATUS_EXPIRED", (api.statusFlow(late).toList().single() as StatusUpdate).response.errorCode)
    }

    @Test
    fun workerFinishesASubmittedRenderSettlesItsCoinsAndNotifies() {
        // Without this grant, no notification would be posted for the final checks.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val job = runBlocking { submitAgeRender() }
        val ledger = graph.creditLedger
        ledger.add(10)
        val credit = CreditReservation("AgeTransformation#r1", "future", 3, true)
        // A balance of 10 with 3 reserved under this render's key. After success, 7 are available
        // and no key remains, so the 3 coins were committed.
        ledger.mutate { it.reserve(CreditLedger.keyFor(credit.id), 3) }
        // Tracking links the job id to its credit reservation and labels, which the worker's
        // result is checked against.
        graph.renderTracker.track(RenderRequest(job, "future", "Future · 60 years", "60 YRS", "m", credit, null), System.currentTimeMillis())
        val input = workDataOf("endpointKey" to "age-transformation", "jobId" to job.id, "featureKey" to "future", "label" to "Future · 60 years")

        // The worker is started directly and waited on for up to 30 s, rather than enqueued
        // through WorkManager.
        val result = RenderFinishWorker(app, workerParameters(input)).startWork().get(30, TimeUnit.SECONDS)

        assertEquals(ListenableWorker.Result.success(), result)
        assertEquals(7, ledger.balance.value.available())
        assertTrue(ledger.balance.value.reservedKeys.isEmpty())
        assertNull(graph.renderTracker.find(job.id))
        // The cache entry id is the name-based UUID of the job id.
        assertNotNull(graph.renderCache.load(UUID.nameUUIDFromBytes(job.id.toByteArray()).toString()))
        val posted = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications.single()
        assertEquals("Your photo is ready", posted.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Future · 60 years is ready to view.", posted.extras.getString(Notification.EXTRA_TEXT))
    }

    @Test
    fun taskEventsAreReportedOncePerStateWithCrashKeys() {
        val reporter = graph.taskReporter
        // The reason is trimmed, lowercased and has its hyphen turned into an underscore: "
        // Backend-Failed " becomes backend_failed. The second call for t1 logs nothing because
        // that state was already reported, and t2 with an unknown feature logs nothing either.
        reporter.reportFailureReason("t1", "future", " Backend-Failed ", "m")
        reporter.reportFailureReason("t1", "future", "network", "m")
        reporter.reportFailureReason("t2", "nope", "network", null)
        assertEquals(listOf("task_failed {feature=future, model=m, reason_code=backend_failed}"), ShadowLog.getLogsForTag("EventLogger").map { it.msg })
        val crashlytics = FirebaseCrashlytics.getInstance()
        assertEquals("failed", crashlytics.customKeys["task_state"])

        graph.logger.recordNonFatal(IOException("disk"), "render_cache_write", mapOf(CrashKey.TaskEndpoint to "photo-restore"))
        // A CancellationException is not recorded, so the last recorded exception is still the
        // IOException.
        graph.logger.recordNonFatal(CancellationException(), "ignored", emptyMap<CrashKey, String>())
        // The recorded message is "non_fatal_" followed by the exception's simple class name.
        assertEquals("non_fatal_IOException", crashlytics.recordedExceptions.last().message)
        assertEquals("photo-restore", crashlytics.customKeys["task_endpoint"])
        assertEquals("render_cache_write", crashlytics.customKeys["last_non_fatal"])

        // ReportFileFilter(0) accepts "event1" but not "event1_". With 1, the underscore name is
        // accepted.
        assertTrue(ReportFileFilter(0).accept(File("."), "event1") && !ReportFileFilter(0).accept(File("."), "event1_"))
        assertTrue(ReportFileFilter(1).accept(File("."), "event1_"))
    }

    /**
     * Loads the remote config first, because startRenders needs its AppConfig, and returns the
     * controller that generate is called on.
     */
    private fun controller(): InterstitialController {
        runBlocking { graph.loadConfig() }
        return graph.startRenders(graph.config!!.appConfig)
    }

    /**
     * Puts the studio on the future feature with 60 years and the given photo, which is the state
     * generate reads.
     */
    private fun chooseFuture(photo: SourcePhoto) = graph.studioStore.updateState {
        it.copy(featureKey = "future", options = mapOf("future" to YearsParam(60)), sourcePhoto = photo)
    }

    @Test
    fun renderReservesThenCommitsItsCoinsAndCachesTheResult() {
        val ic = controller()
        val ledger = graph.creditLedger
        assertEquals(10, ledger.balance.value.available())
        val staged = File(graph.galleryRepository.stagingDir.apply { mkdirs() }, "photo.jpg").apply { writeBytes(png()) }
        // The compression lambda hands back the staged file, which is checked below to be gone
        // after the render.
        val uploaded = runBlocking { ic.uploadPhoto(SourcePhotoSlot, "me.jpg") { Result.success(CompressedPhoto(staged.readBytes(), staged)) } }
        chooseFuture((uploaded as PhotoUploaded).photo)

        ic.generate()
        // The render costs 2: right after generate, 10 has become 8 available with one key
        // reserved, before the render finishes.
        assertEquals(8, ledger.balance.value.available())
        assertEquals(1, ledger.balance.value.reservedKeys.size)
        waitFor("the result") { graph.studioStore.currentState().status == DoneStatus }

        val result = graph.studioStore.currentState().result!!
        assertEquals("60 YRS", result.label)
        assertEquals("Future · 60 years", graph.renderCache.load(result.id)!!.label)
        // Still 8 after success, now with no reservation, so the 2 coins were committed rather
        // than returned.
        assertEquals(8, ledger.balance.value.available())
        assertTrue(ledger.balance.value.reservedKeys.isEmpty())
        assertFalse(staged.exists())
        assertTrue(graph.renderTracker.all().isEmpty())
    }

    @Test
    fun failedRenderReleasesItsCoins() {
        val ic = controller()
        // The uploaded bytes are not an image, and the render fails on them.
        chooseFuture(SourcePhoto("/none", runBlocking { upload(byteArrayOf(1, 2, 3)) }, "broken"))

        ic.generate()
        waitFor("the failure") { graph.studioStore.currentState().errorMessage != null }

        val state = graph.studioStore.currentState()
        assertEquals("Something went wrong \u2014 your coins weren't used.", state.errorMessage)
        assertEquals(IdleStatus, state.status)
        // Back to 10 with no reservation, so the 2 coins were released.
        assertEquals(10, graph.creditLedger.balance.value.available())
        assertTrue(graph.creditLedger.balance.value.reservedKeys.isEmpty())
    }

    @Test
    fun aSubmitThatThrowsFailsTheRenderAndFreesTheStudio() {
        runBlocking { graph.loadConfig() }
        val config = graph.config!!.appConfig
        // With no model listed for the feature, the submit's model lookup throws.
        val ic = graph.startRenders(AppConfig(config.initialCredit, config.catalog, emptyMap(), emptyMap()))
        chooseFuture(SourcePhoto("/none", "https://127.0.0.1/none", "none"))

        ic.generate()
        waitFor("the failure") { graph.studioStore.currentState().errorMessage != null }

        val state = graph.studioStore.currentState()
        // Both the status and isGenerating are reset, leaving the studio ready for another
        // generate.
        assertEquals(IdleStatus to false, state.status to state.isGenerating)
        assertEquals(10, graph.creditLedger.balance.value.available())
    }

    @Test
    fun tooFewCoinsOpenTheCreditDialog() {
        val ic = controller()
        // A total of 1 against a cost of 2 opens the credit dialog with those two numbers and
        // reserves nothing.
        graph.creditLedger.mutate { it.total = 1 }
        chooseFuture(SourcePhoto("/none", "https://127.0.0.1/none", "none"))

        // No render starts here, so the state can be read at once without waiting.
        ic.generate()

        val state = graph.studioStore.currentState()
        assertEquals(1 to 2, state.creditDialog!!.balance to state.creditDialog!!.cost)
        assertFalse(state.isGenerating)
        assertTrue(graph.creditLedger.balance.value.reservedKeys.isEmpty())
    }

    @Test
    fun pendingRenderIsResumedWhenTheAppLaunches() {
        val job = runBlocking { submitAgeRender() }
        graph.creditLedger.grantInitial(10)
        val credit = CreditReservation("AgeTransformation#r2", "future", 2, true)
        // grantInitial gives 10, and reserving 2 for r2 leaves 8 available before the launch.
        graph.creditLedger.mutate { it.reserve(CreditLedger.keyFor(credit.id), 2) }
        graph.renderTracker.track(RenderRequest(job, "future", "Future · 60 years", "60 YRS", "m", credit, null), System.currentTimeMillis())

        // Setting up MainActivity is what resumes the tracked render; the test only waits on
        // studio state.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor("the resumed result") { graph.studioStore.currentState().status == DoneStatus }

        // The reserved 2 were committed, not released: 8 remain available and the tracker is
        // empty.
        assertEquals(8, graph.creditLedger.balance.value.available())
        assertTrue(graph.creditLedger.balance.value.reservedKeys.isEmpty())
        assertTrue(graph.renderTracker.all().isEmpty())
    }

    @Test
    fun labelsAndBadgesComeFromTheCatalogWithItsDefaults() {
        val formatter = PageFormatter(controller().appState)
        // format gives the long label and formatShort the badge, both drawn from the catalog in
        // the controller's app state.
        assertEquals("Future · 60 years", formatter.format("future", YearsParam(60)))
        assertEquals("60 YRS", formatter.formatShort("future", YearsParam(60)))
        assertEquals("Younger · Teen", formatter.format("young", OptionParam("teen")))
        // An unknown style falls back to the catalog default, 1950S, in upper case.
        assertEquals("1950S", formatter.formatShort("decade", StyleParam("2090s")))
        // The hair badge reads AFTER whatever the style and strength.
        assertEquals("AFTER", formatter.formatShort("hair", PercentParam("bob", 40)))
        // An unknown stage id still yields the three-generation label.
        assertEquals("Generations · 3 generations", formatter.format("gen", GenerationsParam(listOf("unknown"))))
        // The text is trimmed and cut to 32 characters plus an ellipsis: 40 x's become 32 x's and
        // "…".
        assertEquals("Career · " + "x".repeat(32) + "…", formatter.format("career", TextParam(" " + "x".repeat(40))))
        // A param type that does not fit the feature throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { formatter.format("hair", YearsParam(60)) }
    }

    /**
     * Arguments are positional, in the constructor's order. The current studio state is captured
     * when the flow is built, so chooseFuture must run first.
     */
    private fun submitFileFlow(ic: InterstitialController, photo: File, credit: CreditReservation, session: SessionStore) = SubmitFileCoroutine(
        PartnerPhoto(photo.path), "s1", UploadSettings("future"), "Future · 60 years", "image/png", photo.length().toInt(), ic, "m",
        FeatureType.AgeTransformation, YearsParam(60), graph.studioStore.currentState(), AtomicBoolean(false), "60 YRS", credit, session, null,
    )

    @Test
    fun submitFileFlowOpensTheResultOrPutsTheStateBackAndCleansUp() {
        val ic = controller()
        val photo = File(app.cacheDir, "picked.png").apply { writeBytes(png()) }
        // One pass with a valid upload and one with a URL the backend does not know, both using
        // the same picked file.
        for (good in listOf(true, false)) {
            val url = runBlocking { upload(if (good) png() else byteArrayOf(1)) }
            chooseFuture(SourcePhoto(photo.path, if (good) url else "https://127.0.0.1/unknown", "picked"))
            val credit = CreditReservation("AgeTransformation#s$good", "future", 2, true)
            // Each pass reserves 2 coins under its own key. The good pass commits them and the bad
            // pass releases them, leaving 8 of 10.
            graph.creditLedger.mutate { it.reserve(CreditLedger.keyFor(credit.id), 2) }
            // The flow clears currentSession when it finishes, which is what waitFor watches.
            val session = SessionStore(credit, "s1", "future", "m").also { ic.currentSession = it }
            val flow = submitFileFlow(ic, photo, credit, session)
            CoroutineBuilders.launch(graph.appScope, null, null, flow, 3)
            waitFor("the submit") { ic.currentSession == null }
            // submitted is true only for the pass whose upload the backend accepted.
            assertEquals(good, flow.submitted.get())
        }
        waitFor("the result") { graph.studioStore.currentState().status == DoneStatus }
        // The good pass reached Done, while the bad pass left an error message behind.
        assertNotNull(graph.studioStore.currentState().errorMessage)
        assertEquals(8, graph.creditLedger.balance.value.available())
        assertTrue(graph.creditLedger.balance.value.reservedKeys.isEmpty())
        // Both passes leave the staging directory empty.
        assertTrue(graph.galleryRepository.stagingDir.list()!!.isEmpty())
    }

    /**
     * Builds WorkerParameters by hand so the worker can run outside WorkManager; progress and
     * foreground updates complete at once.
     */
    private fun workerParameters(input: Data): WorkerParameters {
        // Daemon threads keep the executor from holding the JVM open after the tests finish.
        val executor = Executors.newSingleThreadExecutor { r -> Thread(r).apply { isDaemon = true } }
        fun done() = SettableFuture.create<Void>().apply { set(null) }
        return WorkerParameters(
            UUID.randomUUID(), input, emptyList(), WorkerParameters.RuntimeExtras(), 1, executor,
            WorkManagerTaskExecutor(executor), WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> done() }, ForegroundUpdater { _, _, _ -> done() },
        )
    }
}
