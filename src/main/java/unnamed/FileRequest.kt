package unnamed

/** The file the submit-file flow submits: its size, request, feature, paths and media type. */
data class FileRequest(
    val fileSize: Int,
    val requestId: String?,
    val settingsId: String,
    val filePath: String?,
    val mediaType: String?,
    val localPath: String?,
)
