package unnamed

/** A finished render as the studio shows it. */
data class RenderResult(
    val id: String,
    val featureKey: String?,
    val prompt: String,
    val sourcePath: String?,
    val filePath: String,
    val createdAt: Long,
    val model: String?,
    val usesSource: Boolean,
    val label: String,
    val saved: Boolean,
)
