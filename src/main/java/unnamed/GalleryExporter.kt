/*
 * Exports a JPEG file to the device gallery and prepares files for sharing. Gallery export has two
 * routes: a MediaStore insert that streams bytes into a pending row, and a direct copy into the
 * public Pictures folder that is then registered with MediaStore. Both run on the IO dispatcher
 * through suspend wrappers that turn any failure into a Result. Errors meant for the user are
 * raised as UserFacingException. The companion object holds the shared copy routine and a JPEG
 * check that callers can run before exporting.
 */
package unnamed

import android.Manifest
import android.content.ClipData
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

class GalleryExporter(context: Context) {

    @JvmField
    val appContext: Context = context.applicationContext

    /**
     * runCatching turns every throwable, UserFacingException included, into a failed Result, so
     * callers get a Result instead of an exception; the display name is the source file's own
     * name.
     */
    suspend fun writeToMediaStoreAsync(file: File): Result<Uri> =
        withContext(Dispatchers.IO) {
            runCatching { writeToMediaStore(file = file, displayName = file.name) }
        }

    suspend fun writeToExternalStorageAsync(file: File): Result<Uri> =
        withContext(Dispatchers.IO) {
            runCatching { writeToExternalStorage(file = file, displayName = file.name) }
        }

    fun writeToMediaStore(file: File, displayName: String): Uri {
        val resolver = appContext.contentResolver
        val collection = MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Images.Media.MIME_TYPE, JPEG_MIME_TYPE)
            put(
                MediaStore.Images.Media.RELATIVE_PATH,
                "${Environment.DIRECTORY_PICTURES}/MiteFen"
            )
            // A pending row stays hidden from other apps until it is cleared after the bytes are
            // written.
            put(MediaStore.Images.Media.IS_PENDING, 1)
        }

        // insert returns null when the provider refuses the row.
        val item = resolver.insert(collection, values)
            ?: throw UserFacingException("We couldn't save the photo to your gallery.")

        return try {
            val output = resolver.openOutputStream(item)
                ?: throw UserFacingException("We couldn't save the photo to your gallery.")
            output.use { stream ->
                FileInputStream(file).use { input -> input.copyTo(stream, FILE_COPY_BUFFER_BYTES) }
            }
            // The stream is already closed by use at this point, so the row only becomes visible
            // once it is complete.
            resolver.update(
                item,
                ContentValues().apply { put(MediaStore.Images.Media.IS_PENDING, 0) },
                null,
                null,
            )
            item
        } catch (throwable: Throwable) {
            try {
                resolver.delete(item, null, null) // Best-effort cleanup of a pending item.
            } catch (ignored: Throwable) {
            }
            throw throwable
        }
    }

    /**
     * Copies the file into the public Pictures directory and registers it with MediaStore.
     * Requires the WRITE_EXTERNAL_STORAGE permission to be granted.
     */
    fun writeToExternalStorage(file: File, displayName: String): Uri {
        val context = appContext
        if (
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            throw UserFacingException("Allow storage access to save photos to your gallery.")
        }

        // Checked before any directory work, so an unmounted volume fails without touching the
        // file system.
        if (Environment.getExternalStorageState() != Environment.MEDIA_MOUNTED) {
            throw UserFacingException("We couldn't save the photo to your gallery.")
        }

        val picturesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val appDirectory = File(picturesDir, "MiteFen")
        // mkdirs runs only when the folder is missing; a plain file already at that path makes it
        // fail and raises the error.
        if (!appDirectory.isDirectory && !appDirectory.mkdirs()) {
            throw UserFacingException("We couldn't save the photo to your gallery.")
        }

        // FileOutputStream truncates, so an existing file with the same display name is
        // overwritten.
        val target = File(appDirectory, displayName)
        copyFile(file, target)

        val values = ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
            put(MediaStore.Images.Media.MIME_TYPE, JPEG_MIME_TYPE)
            put(MediaStore.Images.Media.DATA, target.absolutePath)
            // DATE_ADDED is in seconds, so milliseconds are divided by 1000: 5_500 ms becomes 5.
            put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        }
        // If registration returns null, a file Uri to the copied target is returned instead.
        return context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            ?: Uri.fromFile(target)
    }

    /** App-private cache directory for share files. */
    fun getShareDirectory(): File {
        val shareDirectory = File(appContext.cacheDir, "share-exports")
        if (!shareDirectory.isDirectory && !shareDirectory.mkdirs()) {
            throw UserFacingException("We couldn't prepare the photo for sharing.")
        }
        return shareDirectory
    }

    /**
     * The Uri goes both into EXTRA_STREAM and into ClipData, so FLAG_GRANT_READ_URI_PERMISSION
     * covers it for the receiving app.
     */
    fun createShareIntent(uri: Uri): Intent = Intent(Intent.ACTION_SEND).apply {
        type = JPEG_MIME_TYPE
        putExtra(Intent.EXTRA_STREAM, uri)
        clipData = ClipData.newUri(appContext.contentResolver, "MiteFen photo", uri)
        addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
    }

    /** Copies a checked JPEG into the share folder and builds its share Intent with a content Uri. */
    suspend fun createShareIntent(file: File): Result<Intent> =
        withContext(Dispatchers.IO) {
            runCatching {
                verifyJpeg(file)
                val target = File(getShareDirectory(), file.name)
                copyFile(file, target)
                createShareIntent(FileProvider.getUriForFile(appContext, FILE_PROVIDER_AUTHORITY, target))
            }
        }

    companion object {
        /** The app's FileProvider (manifest); camera captures carry it too (SwitchLambda). */
        const val FILE_PROVIDER_AUTHORITY = "com.example.photoapp.provider"

        /**
         * 8 * 1024 = 8192 bytes per copy chunk.
         */
        private const val FILE_COPY_BUFFER_BYTES = 8 * 1024
        private const val JPEG_MIME_TYPE = "image/jpeg"

        fun copyFile(source: File, destination: File) {
            FileOutputStream(destination).use { output ->
                FileInputStream(source).use { input ->
                    input.copyTo(output, FILE_COPY_BUFFER_BYTES)
                }
                // flush and fd.sync run inside use, before close, so the data reaches storage
                // before the method returns.
                output.flush()
                output.fd.sync()
            }
        }

        /**
         * Checks that the file exists, is not empty and starts with a JPEG header.
         */
        fun verifyJpeg(file: File) {
            if (!file.isFile || file.length() <= 0L) {
                throw UserFacingException("This photo is no longer available on this device.")
            }
            val header = ByteArray(12)
            // read may return fewer than 12 bytes, and an IO failure becomes -1, which the check
            // below rejects.
            val read = runCatching {
                FileInputStream(file).use { input -> input.read(header) }
            }.getOrDefault(-1)
            // copyOf(read) trims the buffer to the bytes actually read; a 3-byte file gives read =
            // 3 and a 3-byte array for isJpeg.
            if (read <= 0 || !JpegHeaderChecker.isJpeg(header.copyOf(read))) {
                throw UserFacingException("This photo is no longer available on this device.")
            }
        }
    }
}
