/*
 * Drives one "future" render through the gallery view model and a ScreenController that share the
 * studio store. It selects the feature and writes a blank 64x64 PNG into the repository's staging
 * directory. It imports the PNG, sets the age option to 60 and calls generate. Between steps it
 * polls the store with waitFor: first until a source photo or an error appears, then until
 * DoneStatus or an error. It prints each distinct status and error pair, the coins before and
 * after generating, and the labels of the result and its cached entry.
 */
package com.mitefen.aifaceagingandchanger.launcher

import android.net.Uri
import com.mitefen.aifaceagingandchanger.waitFor
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import javax.imageio.ImageIO
import unnamed.AppGraph
import unnamed.DoneStatus
import unnamed.ScreenController
import unnamed.SnapshotState
import unnamed.SourcePhotoSlot
import unnamed.SwitchLambda
import unnamed.YearsParam

/**
 * At launch: one "future" render as the studio screen starts it through its view model (choose the feature, import a
 * photo, set the age in the editor, generate), printing its state changes and coins.
 */
object LaunchRender {
    @JvmStatic
    fun run(graph: AppGraph) {
        // With no config there is no app config for the view model, so the run ends after one
        // line.
        val config = graph.config ?: return println("launcher: no render controller (no config)")
        val viewModel = graph.galleryViewModel(config.appConfig)
        val screen = ScreenController(viewModel)
        val store = graph.studioStore
        viewModel.selectFeature("future")
        val starting = store.currentState().options["future"]
        println("launcher: chose \"future\", starting options $starting")
        val photo = File(graph.galleryRepository.stagingDir.apply { mkdirs() }, "launch.png")
        // ImageIO encodes an all-black RGB image in memory; any decodable photo is enough to
        // import.
        photo.writeBytes(ByteArrayOutputStream().also { ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray())
        // The import runs asynchronously, so the store is polled afterwards instead of being read
        // at once.
        SwitchLambda(12, screen, SnapshotState(SourcePhotoSlot)).invoke(Uri.fromFile(photo))
        waitFor("the photo") { store.currentState().let { it.sourcePhoto != null || it.errorMessage != null } }
        // A failed import leaves sourcePhoto null, so the run stops and prints the error message
        // instead.
        val source = store.currentState().sourcePhoto ?: return println("launcher: photo import ended " + store.currentState().errorMessage)
        println("launcher: photo uploaded as " + source.url)
        // The option read just after selecting the feature is the one the editor updates to 60
        // years.
        SwitchLambda(13, screen, starting).invoke(YearsParam(60))
        println("launcher: render \"future\" at 60, coins " + graph.creditLedger.balance.value.available())
        viewModel.renderController.generate()
        var shown: Any? = null
        waitFor("the render") {
            val current = store.currentState()
            val now = listOf(current.status, current.errorMessage).filterNotNull()
            // A line is printed only when the status and error pair changes, so repeated polls do
            // not repeat output.
            if (now != shown) println("launcher: render state " + now.joinToString(", ")).also { shown = now }
            current.status == DoneStatus || current.errorMessage != null
        }
        val state = store.currentState()
        println("launcher: render result \"" + state.result?.label + "\", cached as \"" +
            state.result?.let { graph.renderCache.load(it.id)?.label } + "\", coins " + graph.creditLedger.balance.value.available())
    }
}
