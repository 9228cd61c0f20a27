/*
 * invoke first picks a display name. It then passes compress, wrapped in runCatching, to the
 * render controller's uploadPhoto, and turns each of the three upload outcomes into a state update
 * or an error message. compress reads the bounds, picks a power-of-two sample size, decodes the
 * photo and writes a JPEG. place puts the uploaded photo where the slot points.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.OpenableColumns
import kotlinx.coroutines.CoroutineScope
import java.io.File
import kotlin.coroutines.Continuation

/**
 * Kind 6: imports a picked or captured photo into [slot]: compresses it into the app's photo
 * folder, uploads it through the controller (screening included) and puts the uploaded photo
 * into the studio state, or shows why it could not be used.
 */
class ImageTask(
    private val session: GalleryViewModel,
    private val slot: PhotoSlot,
    private val uri: Uri,
    private val source: ImageSource,
    completion: Continuation<Any?>?,
    kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val context = session.exporter.appContext
        // Camera captures get a fixed name; picked files are looked up through the content
        // resolver.
        val displayName = if (source == ImageSource.Camera) "Camera photo" else displayName(context)
        // runCatching turns an exception thrown by compress, such as UserFacingException, into a
        // failed Result instead of letting it escape.
        when (val result = session.renderController.uploadPhoto(slot, displayName) { runCatching { compress(context) } }) {
            is PhotoUploaded -> session.store.updateState { place(it, result.photo) }
            PhotoRejected -> session.store.showError("This photo can't be used. Please choose another one.", null)
            is PhotoUploadFailed -> session.store.showError(
                result.error?.let { SharedHelpers.getErrorMessage(it) } ?: "This photo can't be opened.", null)
        }
    }

    /**
     * Falls back to the URI's last path segment, then to "Photo", when the query gives null or no
     * row.
     */
    private fun displayName(context: Context): String =
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "Photo"

    /** Scales the photo down to at most 2048 px on its longer side and stores it as a JPEG. */
    private fun compress(context: Context): CompressedPhoto {
        val bytes = context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
            ?: throw UserFacingException("This photo is no longer available on this device.")
        // inJustDecodeBounds reads only the dimensions, so the full image is not decoded just to
        // measure it.
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)
        var sample = 1
        // The sample doubles until the longer side divided by it is at most 2048. For a 5000 px
        // side, 5000 and then 2500 are too large, and 1250 fits, so the sample is 4.
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > 2048) sample *= 2
        val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, BitmapFactory.Options().apply { inSampleSize = sample })
            ?: throw UserFacingException("This photo can't be opened.")
        val file = File(File(context.filesDir, "photos").apply { mkdirs() }, InterstitialController.photoFileName(slot))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Reads the written file back, so the returned bytes are exactly the compressed JPEG.
        return CompressedPhoto(file.readBytes(), file)
    }

    /**
     * A reference slot replaces the photo only in references whose slot equals this one. All other
     * options pass through unchanged.
     */
    private fun place(state: StudioState, photo: SourcePhoto): StudioState = when (slot) {
        SourcePhotoSlot -> state.copy(sourcePhoto = photo)
        PartnerPhotoSlot -> state.copy(options = state.options.mapValues { (_, option) ->
            if (option is CoupleOption) CoupleOption.copy(option, null, PartnerPhoto(photo.localPath, photo.url), null, 5) else option
        })
        is ReferencePhotoSlot -> state.copy(options = state.options.mapValues { (_, option) ->
            if (option is ValueParam) option.copy(references = option.references.map { if (it.slot == slot) it.copy(photo = photo) else it })
            else option
        })
    }
}
