package unnamed

/** The coin ledger's answer to a reservation. */
sealed interface ReserveResult

object Reserved : ReserveResult

object AlreadyReserved : ReserveResult

object ReserveFailed : ReserveResult

data class InsufficientCredits(val balance: Int, val cost: Int) : ReserveResult
