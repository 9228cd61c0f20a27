/*
 * Exercises the studio editor through SwitchLambda and DispatchingAction bodies bound to a
 * ScreenController over the gallery view model, with the backend that BackendTest runs for the
 * whole class. The config is the bundled config.json, edited so the third hair style costs 6, and
 * parsed into the view model's app config. Tests import a PNG, pick a feature, edit its options,
 * generate and poll the main looper until done, then check labels, the previewed cost, sharing and
 * photo names. After each test the view-model scope is closed and the static FileProvider cache
 * and WorkManager are reset.
 */
package com.mitefen.aifaceagingandchanger.gallery

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.google.gson.JsonParser
import com.mitefen.aifaceagingandchanger.BackendTest
import com.mitefen.aifaceagingandchanger.resetFileProviders
import com.mitefen.aifaceagingandchanger.resetWorkManager
import com.mitefen.aifaceagingandchanger.waitFor
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import unnamed.BridgeViewModel
import unnamed.DispatchingAction
import unnamed.DoneStatus
import unnamed.FeatureConfigReader
import unnamed.GalleryExporter
import unnamed.Param
import unnamed.PercentParam
import unnamed.RemoteConfigParser
import unnamed.RenderResult
import unnamed.ScreenController
import unnamed.SnapshotState
import unnamed.SourcePhotoSlot
import unnamed.StyleParam
import unnamed.SwitchLambda
import unnamed.YearsParam
import unnamed.appGraph
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO

/** The editor's bodies of SwitchLambda, as the studio screen builds them on its view model. */
@RunWith(RobolectricTestRunner::class)
class GalleryEditorTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val json = JsonParser.parseString(javaClass.getResource("/backend/config.json")!!.readText()).asJsonObject.apply {
        // "bob" gets its own price; the other hair styles keep the feature's.
        getAsJsonObject("data").getAsJsonObject("customData").getAsJsonObject("features").getAsJsonObject("hair")
            .getAsJsonArray("styles")[2].asJsonObject.addProperty("cost", 6)
    }
    /**
     * JUnit makes a new instance per test, so each test gets a fresh view model and store.
     */
    private val viewModel = app.appGraph().galleryViewModel(RemoteConfigParser().parseConfig(json, FeatureConfigReader()).appConfig)
    private val store = viewModel.store
    private val screen = ScreenController(viewModel)

    @After
    fun tearDown() {
        viewModel.viewModelScope.close()
        resetFileProviders()
        resetWorkManager()
    }

    @Test
    fun editingAParameterUpdatesTheFeatureAndPreviewsTheChosenOptionsCost() {
        val shown = PercentParam("buzz-cut", 50)
        store.updateState { it.copy(featureKey = "hair", options = mapOf("hair" to shown)) }
        // Selector 13 applies the edited option; bob has its own cost 6, so the preview state
        // becomes hair to 6.
        SwitchLambda(13, screen, shown).invoke(PercentParam("bob", 80, "curly"))
        assertEquals(PercentParam("bob", 80, "curly"), store.currentState().options["hair"])
        assertEquals("hair" to 6, viewModel.state.value)

        // long-waves has no price of its own, so the preview goes back to null.
        SwitchLambda(13, screen, PercentParam("bob", 80, "curly")).invoke(PercentParam("long-waves", 80, "curly"))
        assertEquals("long-waves", (store.currentState().options["hair"] as PercentParam).style)
        assertEquals("hair" to null, viewModel.state.value)
    }

    /**
     * An 8 by 8 RGB image encoded as PNG, enough for an import.
     */
    private fun png() = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()

    /** Imports a photo as the studio screen does (through the render controller's upload); gives its display name. */
    private fun import(uri: Uri): String {
        // The wait compares against this earlier photo, so it ends only once this import has
        // replaced it.
        val before = store.currentState().sourcePhoto
        // Selector 12 with the source-photo slot imports the uri.
        SwitchLambda(12, screen, SnapshotState(SourcePhotoSlot)).invoke(uri)
        waitFor("the photo") { store.currentState().sourcePhoto != before }
        assertEquals(null, store.currentState().errorMessage)
        return store.currentState().sourcePhoto!!.displayName
    }

    /** As the studio screen does: choose the feature, edit its starting options ([shown]) in the editor, generate. */
    private fun render(featureKey: String, shown: Param, edited: Param): RenderResult {
        // Selecting must succeed and seed the catalogue's options, checked before they are edited.
        assertTrue(viewModel.selectFeature(featureKey))
        assertEquals(shown, store.currentState().options[featureKey])
        SwitchLambda(13, screen, shown).invoke(edited)
        viewModel.renderController.generate()
        // Requiring this feature's result keeps an earlier render's done state from ending the
        // wait.
        waitFor("the render") { store.currentState().let { it.status == DoneStatus && it.result?.featureKey == featureKey } }
        return store.currentState().result!!
    }

    @Test
    fun aChosenFeatureStartsWithItsCatalogueOptionsAndRendersTheEditedOnes() {
        import(Uri.fromFile(File(app.filesDir, "me.png").apply { writeBytes(png()) }))
        // Target age 70 is labelled "70 YRS"; style 1980s is labelled "1980S".
        assertEquals("70 YRS", render("future", YearsParam(30), YearsParam(70)).label)
        assertEquals("1980S", render("decade", StyleParam("1950s"), StyleParam("1980s")).label)
    }

    @Test
    fun aRenderedResultIsSharedAsACopyOfTheCachedJpeg() {
        import(Uri.fromFile(File(app.filesDir, "me.png").apply { writeBytes(png()) }))
        val result = render("hair", PercentParam("buzz-cut", 100), PercentParam("buzz-cut", 60))
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Selector 10 on the bridge view model shares the current result from this activity.
        DispatchingAction(10, BridgeViewModel(viewModel), activity).invoke()
        var chooser: Intent? = null
        // The chooser starts asynchronously, so the wait polls for the next started activity.
        waitFor("the share sheet") { shadowOf(activity).nextStartedActivity?.also { chooser = it } != null }
        assertEquals(Intent.ACTION_CHOOSER, chooser!!.action)
        val uri = chooser!!.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        assertEquals("content", uri.scheme)
        // The shared file is a byte-for-byte copy of the cached result, placed in share-exports
        // under the uri's last segment.
        assertArrayEquals(File(result.filePath).readBytes(), File(app.cacheDir, "share-exports/" + uri.lastPathSegment).readBytes())
    }

    @Test
    fun anImportedPhotoIsACameraPhotoOnlyUnderTheAppsProviderAuthority() {
        val png = png()
        // The capture lies in share-exports, so the app's authority can serve it and the import
        // calls it "Camera photo"; a plain file uri keeps its file name.
        val captured = File(File(app.cacheDir, "share-exports").apply { mkdirs() }, "capture.jpg").apply { writeBytes(png) }
        val picked = File(app.filesDir, "beach.jpg").apply { writeBytes(png) }
        assertEquals("Camera photo", import(FileProvider.getUriForFile(app, GalleryExporter.FILE_PROVIDER_AUTHORITY, captured)))
        assertEquals("beach.jpg", import(Uri.fromFile(picked)))
    }
}
