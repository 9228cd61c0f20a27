package unnamed

/** The "pro" subscription as the app last saw it; [InitialState] until the first check answers. */
sealed interface UiState

/** Checked and verified: [isPro] says whether the user has access. */
data class ReadyState(val isPro: Boolean) : UiState

/** The check failed: [hasAccess] keeps the last verified access, [isWarning] says one was known. */
data class ErrorState(val message: String, val hasAccess: Boolean, val isWarning: Boolean) : UiState

/** Billing is not set up, so nothing can be checked. */
data class UnavailableState(val message: String) : UiState
