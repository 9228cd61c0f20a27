/*
 * Tests the gallery view model built from the app graph and a config parsed from the bundled
 * backend JSON. It covers choosing features from the catalogue, including the crash key and the
 * editor-screen guard, and attaching the picked photo to the "play" option. It also rebuilds
 * catalogue items from a renders cache and its index.json. Sharing the shown result goes through a
 * DispatchingAction and a BridgeViewModel. Small dispatching actions are checked for notification
 * prompts, request ids, the redirect-later event and reports. All tests share the view model's
 * store, whose state each test seeds with updateState. tearDown closes the view model scope and
 * resets providers and WorkManager.
 */
package com.mitefen.aifaceagingandchanger.gallery

import android.app.Activity
import android.app.NotificationManager
import android.content.Intent
import com.google.gson.JsonParser
import com.mitefen.aifaceagingandchanger.resetFileProviders
import com.mitefen.aifaceagingandchanger.resetWorkManager
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import unnamed.BridgeViewModel
import unnamed.CrashKey
import unnamed.DispatchingAction
import unnamed.EditorScreen
import unnamed.FeatureConfigReader
import unnamed.FeatureType
import unnamed.ProgressViewModel
import unnamed.ReferencePhotoSlot
import unnamed.RenderResult
import unnamed.RemoteConfigParser
import unnamed.RequestId
import unnamed.SnapshotState
import unnamed.SourcePhoto
import unnamed.ValueParam
import unnamed.appGraph
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GalleryViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val graph = app.appGraph()
    /**
     * Parses the JSON resource with Gson and a FeatureConfigReader. Only its appConfig feeds the
     * view model.
     */
    private val config = RemoteConfigParser().parseConfig(
        JsonParser.parseString(javaClass.getResource("/backend/config.json")!!.readText()).asJsonObject, FeatureConfigReader())
    private val viewModel = graph.galleryViewModel(config.appConfig)
    private val store = viewModel.store

    @After
    fun tearDown() {
        // Closing the scope stops coroutines the view model launched, so none run into the next
        // test.
        viewModel.viewModelScope.close()
        resetFileProviders()
        resetWorkManager()
    }

    @Test
    fun selectingAFeatureOnTheCatalogueOpensItAndSetsTheCrashKey() {
        // A known key returns true, stores the key and its FeatureType, and writes the key to the
        // ActiveFeature crash key.
        assertTrue(viewModel.selectFeature("future"))
        assertEquals("future", store.currentState().featureKey)
        assertEquals(FeatureType.AgeTransformation, store.currentState().feature)
        assertEquals("future", graph.logger.crashlytics.customKeys[CrashKey.ActiveFeature.keyName])

        // An unknown key returns false. Once the screen is EditorScreen, even a known key such as
        // "hair" is refused, and featureKey stays "future".
        assertFalse(viewModel.selectFeature("astrology"))
        store.updateState { it.copy(screen = EditorScreen) }
        assertFalse(viewModel.selectFeature("hair"))
        assertEquals("future", store.currentState().featureKey)
    }

    @Test
    fun selectingPlayStartsItOnceWithThePickedPhoto() {
        val photo = SourcePhoto("/photos/me.jpg", "https://cdn.example/me.jpg", "me.jpg")
        // The play option starts with no references, and a source photo is already picked.
        store.updateState { it.copy(sourcePhoto = photo, options = mapOf("play" to ValueParam("", "original", emptyList()))) }
        assertTrue(viewModel.selectFeature("play"))
        // The reference is filled by work posted to the main looper, so the looper is drained
        // before reading the store.
        ShadowLooper.idleMainLooper()
        val play = store.currentState().options["play"] as ValueParam
        assertEquals(listOf(ReferencePhotoSlot(0)), play.references.map { it.slot })
        assertEquals(photo, play.references[0].photo)

        // Only the options are reset; the source photo is still set. The second selection leaves
        // the references empty, so the photo is attached only once.
        store.updateState { it.copy(options = mapOf("play" to ValueParam("", "original", emptyList()))) }
        assertTrue(viewModel.selectFeature("play"))
        ShadowLooper.idleMainLooper()
        assertTrue((store.currentState().options["play"] as ValueParam).references.isEmpty())
    }

    @Test
    fun rebuildsACatalogueItemWithItsBadgeFromACachedRender() = runBlocking {
        val dir = File(app.cacheDir, "renders").apply { mkdirs() }
        val now = System.currentTimeMillis()
        // Each render file only needs to start with the bytes FF D8 FF; the items are built from
        // index.json plus these files.
        for (id in listOf("r1", "r2")) File(dir, "$id-after.jpg").writeBytes(byteArrayOf(-1, -40, -1))
        File(dir, "r1-before.jpg").writeBytes(byteArrayOf(-1, -40, -1))
        File(dir, "index.json").writeText(
            """[{"id":"r1","featureKey":"future","label":"Future · 30 years","createdAtMs":$now},
               {"id":"r2","featureKey":"hair","label":"Hair · Bob","createdAtMs":$now}]""")

        // The id is trimmed before lookup. r1's label "Future · 30 years" gives the badge "30
        // YRS", and its before and after paths resolve inside the renders directory.
        val item = viewModel.loadCatalogItem(" r1 ")!!
        assertEquals("30 YRS", item.badge)
        assertEquals(File(dir, "r1-before.jpg").absolutePath, item.beforePath)
        assertEquals(File(dir, "r1-after.jpg").absolutePath, item.afterPath)
        // r2 is a hair render with no year count, so its badge falls back to "AFTER".
        assertEquals("AFTER", viewModel.loadCatalogItem("r2")!!.badge)
        // A blank id or an id missing from the index gives null rather than an error.
        assertNull(viewModel.loadCatalogItem("   "))
        assertNull(viewModel.loadCatalogItem("missing"))
    }

    /** The share body copies the file on the IO dispatcher, then resumes on the main looper. */
    private fun idleUntil(done: () -> Boolean) = repeat(200) {
        ShadowLooper.idleMainLooper()
        // Because repeat is inline, return leaves idleUntil itself. After 200 rounds of 10 ms it
        // simply falls through, and the assertions that follow report any failure.
        if (done()) return
        Thread.sleep(10)
    }

    @Test
    fun sharingTheShownResultOpensTheShareSheetOrSaysItCannot() {
        // The share action starts its chooser from this activity, so the started intent is read
        // from its shadow.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        fun share(bytes: ByteArray) {
            val file = File(app.filesDir, "r1-after.jpg").apply { writeBytes(bytes) }
            // The shown result points at the file just written, so each share call can swap the
            // bytes under the same path.
            store.updateState { it.copy(result = RenderResult("r1", "future", "", null, file.path, 0L, null, true, "Future", false)) }
            DispatchingAction(10, BridgeViewModel(viewModel), activity).invoke()
        }
        share(byteArrayOf(-1, -40, -1, -32))
        var started: Intent? = null
        // nextStartedActivity removes the intent it returns, so the condition stores it in started
        // while polling.
        idleUntil { shadowOf(activity).nextStartedActivity?.also { started = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        assertEquals("image/jpeg", started!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.type)

        // A PNG header fails the export, so the view model shows an error message and no activity
        // is started.
        share(byteArrayOf(0x89.toByte(), 'P'.code.toByte()))
        idleUntil { store.currentState().errorMessage != null }
        assertEquals("Couldn't share this image", store.currentState().errorMessage)
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun theSmallActionsAskForNotificationsIssueRequestIdsRedirectLaterAndReportUnsafe() {
        val bridge = BridgeViewModel(viewModel)
        // With notifications turned off, the action writes the prompt into the message state and
        // records the permission as not allowed.
        shadowOf(app.getSystemService(NotificationManager::class.java)).setNotificationsEnabled(false)
        val message = SnapshotState(null)
        DispatchingAction(11, bridge, message).invoke()
        assertEquals("Allow notifications in system settings to use this", message.value)
        assertFalse(bridge.notificationsAllowed)

        val ids = mutableListOf<Long>()
        // Each invocation issues the bridge's next request id, counting from 1.
        repeat(2) { DispatchingAction(12, { id: RequestId -> ids += id.value }, bridge).invoke() }
        assertEquals(listOf(1L, 2L), ids)

        val later = CompletableDeferred<Unit>()
        // This action completes the deferred held in the state and logs app_redirect_later through
        // the event logger.
        DispatchingAction(18, ProgressViewModel(graph.eventLogger), SnapshotState(later)).invoke()
        assertTrue(later.isCompleted)
        assertTrue(ShadowLog.getLogsForTag("EventLogger").any { it.msg == "app_redirect_later" })

        val reports = mutableListOf<String>()
        // Blank text is replaced by the fixed report sentence. Other text is passed on trimmed.
        for (text in listOf("  ", " nudity ")) DispatchingAction(28, { r: String -> reports += r }, SnapshotState(text)).invoke()
        assertEquals(listOf("User reported generated result image as offensive or unsafe.", "nudity"), reports)
    }
}
