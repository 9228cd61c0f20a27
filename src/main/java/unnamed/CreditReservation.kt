package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/** The coins held for one render; `settled` makes commit and release happen at most once between them. */
data class CreditReservation(val id: String, val featureKey: String?, val cost: Int, val charged: Boolean) {
    val settled = AtomicBoolean(false)
}
