package unnamed

/** What polling a job needs: its id and route, the status window, the poll interval and the recovery token. */
data class StatusRequest(
    val id: String,
    val deadline: Long?,
    val expires: Long?,
    val pollIntervalMs: Long?,
    val source: FeatureType,
    val token: String?,
)
