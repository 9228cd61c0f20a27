package unnamed

/** The render the background worker finishes, read from its input. */
data class JobRequest(
    val feature: FeatureType,
    val jobId: String,
    val featureKey: String,
    val label: String,
    val beforePath: String?,
    val pollRecoveryToken: String?,
)
