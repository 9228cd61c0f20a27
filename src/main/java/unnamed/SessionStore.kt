package unnamed

/** The render being started: its coin reservation, request id, feature and model. */
data class SessionStore(val credit: CreditReservation, val requestId: String, val featureKey: String, val model: String?)
