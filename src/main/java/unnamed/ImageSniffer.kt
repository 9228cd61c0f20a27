package unnamed

/** Tells image bytes (JPEG, PNG, WebP, GIF) by their first bytes. */
object ImageSniffer {
    @JvmStatic
    fun isImage(bytes: ByteArray): Boolean {
        fun starts(vararg head: Int, at: Int = 0) = bytes.size >= at + head.size && head.indices.all { bytes[at + it].toInt() and 0xff == head[it] }
        return JpegHeaderChecker.isJpeg(bytes) || starts(0x89, 0x50, 0x4e, 0x47) || starts(0x47, 0x49, 0x46, 0x38) ||
            (starts(0x52, 0x49, 0x46, 0x46) && starts(0x57, 0x45, 0x42, 0x50, at = 8))
    }
}
