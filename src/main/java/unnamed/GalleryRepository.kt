package unnamed

import android.content.Context
import java.io.File

/** The photos staged for renders, in the app's cache; only files staged here are ever removed. */
class GalleryRepository(context: Context) {
    val stagingDir = File(context.cacheDir, "staged")

    /** A staged copy of [file] for a render. */
    fun stagedCopy(file: File): File {
        stagingDir.mkdirs()
        return file.copyTo(File(stagingDir, System.nanoTime().toString() + "-" + file.name), overwrite = true)
    }

    fun removeStagedFile(file: File?) {
        if (file != null && file.canonicalFile.parentFile == stagingDir.canonicalFile) file.delete()
    }
}
