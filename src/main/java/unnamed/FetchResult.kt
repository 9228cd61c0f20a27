package unnamed

/**
 * Where the remote config fetch stands: nothing yet, in progress, the parsed config, or why it failed.
 */
sealed interface FetchResult
