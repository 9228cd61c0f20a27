package unnamed

/** Whether a render may start: allowed (charged or free), too few coins, or an error. */
data class SpendAllowed(val charged: Boolean)

data class NotEnoughCredits(val balance: Int, val cost: Int)

object SpendError
