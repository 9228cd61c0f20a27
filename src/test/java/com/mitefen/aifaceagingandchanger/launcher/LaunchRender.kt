package com.mitefen.aifaceagingandchanger.launcher

import android.os.Looper
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import unnamed.AppGraph
import unnamed.CompressedPhoto
import unnamed.DoneStatus
import unnamed.PhotoUploaded
import unnamed.SourcePhotoSlot
import unnamed.YearsParam

/** At launch: one "future" render through the app's render controller, printing its state changes and coins. */
object LaunchRender {
    @JvmStatic
    fun run(graph: AppGraph) {
        val controller = graph.renderController ?: return println("launcher: no render controller (no config)")
        val photo = File(graph.galleryRepository.stagingDir.apply { mkdirs() }, "launch.png")
        photo.writeBytes(ByteArrayOutputStream().also { ImageIO.write(BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB), "png", it) }.toByteArray())
        val uploaded = runBlocking { controller.uploadPhoto(SourcePhotoSlot, photo.name) { Result.success(CompressedPhoto(photo.readBytes(), photo)) } }
        val source = (uploaded as? PhotoUploaded)?.photo ?: return println("launcher: photo upload ended $uploaded")
        graph.studioStore.updateState { it.copy(featureKey = "future", options = mapOf("future" to YearsParam(60)), sourcePhoto = source) }
        println("launcher: render \"future\" at 60, coins " + graph.creditLedger.balance.value.available())
        controller.markCacheEcho()
        var shown: Any? = null
        repeat(600) {
            val state = graph.studioStore.currentState()
            val now = listOf(state.status, state.errorMessage).filterNotNull()
            if (now != shown) println("launcher: render state " + now.joinToString(", ")).also { shown = now }
            if (state.status == DoneStatus || state.errorMessage != null) {
                println("launcher: render result \"" + state.result?.label + "\", cached as \"" +
                    state.result?.let { graph.renderCache.load(it.id)?.label } + "\", coins " + graph.creditLedger.balance.value.available())
                return
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
    }
}
