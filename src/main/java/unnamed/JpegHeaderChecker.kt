package unnamed

object JpegHeaderChecker {
    /** A JPEG starts with the SOI marker FF D8 followed by the FF of the next marker. */
    fun isJpeg(header: ByteArray): Boolean =
        header.size >= 3 && header[0] == 0xFF.toByte() && header[1] == 0xD8.toByte() && header[2] == 0xFF.toByte()
}
