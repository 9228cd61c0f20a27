package unnamed

/** A submitted render the controller follows to its result. */
data class RenderRequest(
    val job: RenderJob,
    val featureKey: String,
    val summary: String,
    val label: String,
    val model: String?,
    val credit: CreditReservation,
    val sourcePath: String?,
)
