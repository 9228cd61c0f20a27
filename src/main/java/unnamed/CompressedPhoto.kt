package unnamed

import java.io.File

/** A photo compressed for upload: its bytes and the staged file holding them. */
class CompressedPhoto(val bytes: ByteArray, val file: File)
