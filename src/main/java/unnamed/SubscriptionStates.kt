package unnamed

object SubscriptionStates {
    /** Whether a state grants "pro": a verified active one, or a failed check that keeps verified access. */
    fun hasAccess(state: UiState): Boolean = when (state) {
        is ReadyState -> state.isPro
        is ErrorState -> state.hasAccess
        else -> false
    }
}
