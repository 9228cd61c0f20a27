package unnamed

/** Where and how to PUT one upload. */
data class PresignedUpload(
    val method: String,
    val url: String,
    val headers: Map<String, String>,
    val fileKey: String,
    val expiresInSeconds: Long,
)
