package unnamed

/** A submitted render that is still pending, kept across restarts with the coins it holds. */
data class JobRecord(
    val job: RenderJob,
    val featureKey: String?,
    val summary: String,
    val updatedAt: Long,
    val sourcePath: String?,
    val reservationId: String,
    val cost: Int,
    val charged: Boolean,
)
