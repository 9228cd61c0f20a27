package com.mitefen.aifaceagingandchanger.gallery

import android.net.Uri
import androidx.core.content.FileProvider
import com.google.gson.JsonParser
import com.mitefen.aifaceagingandchanger.BackendTest
import com.mitefen.aifaceagingandchanger.resetFileProviders
import com.mitefen.aifaceagingandchanger.resetWorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import unnamed.FeatureConfigReader
import unnamed.GalleryExporter
import unnamed.PercentParam
import unnamed.RemoteConfigParser
import unnamed.ScreenController
import unnamed.SnapshotState
import unnamed.SourcePhotoSlot
import unnamed.SwitchLambda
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
    private val viewModel = app.appGraph().galleryViewModel(RemoteConfigParser().parseConfig(json, FeatureConfigReader()).appConfig)
    private val store = viewModel.store
    private val screen = ScreenController(viewModel)

    @After
    fun tearDown() {
        viewModel.mixerRepo.close()
        resetFileProviders()
        resetWorkManager()
    }

    @Test
    fun editingAParameterUpdatesTheFeatureAndPreviewsTheChosenOptionsCost() {
        val shown = PercentParam("buzz-cut", 50)
        store.updateState { it.copy(featureKey = "hair", options = mapOf("hair" to shown)) }
        SwitchLambda(13, screen, shown).invoke(PercentParam("bob", 80, "curly"))
        assertEquals(PercentParam("bob", 80, "curly"), store.currentState().options["hair"])
        assertEquals("hair" to 6, viewModel.state.value)

        SwitchLambda(13, screen, PercentParam("bob", 80, "curly")).invoke(PercentParam("long-waves", 80, "curly"))
        assertEquals("long-waves", (store.currentState().options["hair"] as PercentParam).style)
        assertEquals("hair" to null, viewModel.state.value)
    }

    @Test
    fun anImportedPhotoIsACameraPhotoOnlyUnderTheAppsProviderAuthority() {
        val png = ByteArrayOutputStream().also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray()
        val captured = File(File(app.cacheDir, "share-exports").apply { mkdirs() }, "capture.jpg").apply { writeBytes(png) }
        val picked = File(app.filesDir, "beach.jpg").apply { writeBytes(png) }
        fun import(uri: Uri): String {
            val before = store.currentState().sourcePhoto
            SwitchLambda(12, screen, SnapshotState(SourcePhotoSlot)).invoke(uri)
            val end = System.currentTimeMillis() + 30_000L
            while (store.currentState().sourcePhoto == before && System.currentTimeMillis() < end) {
                ShadowLooper.idleMainLooper()
                Thread.sleep(20)
            }
            assertEquals(null, store.currentState().errorMessage)
            return store.currentState().sourcePhoto!!.displayName
        }
        assertEquals("Camera photo", import(FileProvider.getUriForFile(app, GalleryExporter.FILE_PROVIDER_AUTHORITY, captured)))
        assertEquals("beach.jpg", import(Uri.fromFile(picked)))
    }
}
