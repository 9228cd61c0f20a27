package unnamed

import kotlinx.coroutines.flow.StateFlow

/** The subscription state, read-only. */
class ReadOnlyState(state: StateFlow<UiState>) : StateFlow<UiState> by state
