package unnamed

/** A render the backend accepted: its route and id, and how to poll it (as the submit answered). */
data class RenderJob(
    val route: FeatureType,
    val id: String,
    val statusUrl: String? = null,
    val waitingCount: Int? = null,
    val pollAfterMs: Long? = null,
    val statusExpiresAtMs: Long? = null,
    val statusExpiresInMs: Long? = null,
    val pollRecoveryToken: String? = null,
)
