package unnamed

/** What a restore of purchases found. */
sealed interface RestoreResult

object RestoreSucceeded : RestoreResult

object NothingToRestore : RestoreResult

data class RestoreFailed(val message: String) : RestoreResult
