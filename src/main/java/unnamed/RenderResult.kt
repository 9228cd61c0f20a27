package unnamed

/** A finished render as the studio shows it (and shares it). */
data class RenderResult(
    val id: String,
    val featureKey: String?,
    val prompt: String,
    val sourcePath: String?,
    override val filePath: String,
    val createdAt: Long,
    val model: String?,
    val usesSource: Boolean,
    val label: String,
    val saved: Boolean,
) : ShareableResult {
    override val feature: String get() = featureKey ?: ""
}
