package unnamed

// A fetch in progress.
object InitialState : FetchResult, UiState
