/*
 * Checks the gallery exporter taken from the app graph, using files written into the Robolectric
 * application's filesDir. A JPEG is saved to the primary external MediaStore images collection
 * with its bytes unchanged. Its share intent is built with a content URI, matching clip data and a
 * read grant, and a copy is placed under cacheDir/share-exports. A file whose bytes are not a
 * JPEG, or a file that does not exist, fails with a UserFacingException and leaves no copy.
 * tearDown resets the file providers and WorkManager after each test.
 */
package com.mitefen.aifaceagingandchanger.gallery

import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import com.mitefen.aifaceagingandchanger.resetFileProviders
import com.mitefen.aifaceagingandchanger.resetWorkManager
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import unnamed.UserFacingException
import unnamed.appGraph
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GalleryExportTest {
    private val app = RuntimeEnvironment.getApplication()
    private val exporter = app.appGraph().galleryExporter

    @After
    fun tearDown() {
        resetFileProviders()
        resetWorkManager()
    }

    private fun render(name: String, bytes: ByteArray) = File(app.filesDir, name).apply { writeBytes(bytes) }

    @Test
    fun exportsARenderToTheGalleryAndBuildsItsShareIntent() = runBlocking {
        // The bytes begin with the JPEG start-of-image marker FF D8, which is what the exporter
        // checks. The trailing 1..4 only let the assertions prove the bytes are copied unchanged.
        val jpeg = byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte(), 1, 2, 3, 4)
        val file = render("r1-after.jpg", jpeg)

        val saved = exporter.writeToMediaStoreAsync(file).getOrThrow()
        // The saved URI must lie under the images collection of the primary external volume, so
        // the comparison is a string prefix check.
        assertTrue(saved.toString().startsWith(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY).toString()))
        assertArrayEquals(jpeg, app.contentResolver.openInputStream(saved)!!.use { it.readBytes() })

        val intent = exporter.createShareIntent(file).getOrThrow()
        assertEquals(Intent.ACTION_SEND, intent.action)
        assertEquals("image/jpeg", intent.type)
        val uri = intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // The URI keeps the file name and sits under the provider's share path, not under
        // filesDir.
        assertEquals("content://com.example.photoapp.provider/share/r1-after.jpg", uri.toString())
        assertEquals(uri, intent.clipData!!.getItemAt(0).uri)
        // A bitwise and is used because the intent may carry other flags besides the read grant.
        assertTrue(intent.flags and Intent.FLAG_GRANT_READ_URI_PERMISSION != 0)
        // The share intent points at a copy in cacheDir/share-exports, not at the original file in
        // filesDir.
        assertArrayEquals(jpeg, File(app.cacheDir, "share-exports/r1-after.jpg").readBytes())
    }

    @Test
    fun refusesToExportAFileThatIsNotAJpeg() = runBlocking {
        // The content is a PNG signature under a .jpg name, so the refusal is driven by the bytes,
        // not by the extension.
        val png = render("r2-after.jpg", byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte()))
        val failure = exporter.createShareIntent(png).exceptionOrNull()
        assertTrue(failure is UserFacingException)
        assertEquals("This photo is no longer available on this device.", failure!!.message)
        assertTrue(exporter.createShareIntent(File(app.filesDir, "missing.jpg")).exceptionOrNull() is UserFacingException)
        // A refused export must not leave a partial copy in the share directory.
        assertTrue(!File(app.cacheDir, "share-exports/r2-after.jpg").exists())
    }
}
