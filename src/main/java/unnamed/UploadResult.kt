package unnamed

/** A finished upload; the backend names the stored object by its https URL, which is the file key. */
data class UploadResult(val size: Int, val fileKey: String, val contentType: String) {
    val url: String get() = fileKey
}
