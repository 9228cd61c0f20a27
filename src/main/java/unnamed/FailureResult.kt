package unnamed

/**
 * A failed fetch: the parser's message, or the failure that stopped the call (a NetworkError, or
 * the Throwable caught by the Java callers that use it as their failure marker).
 */
class FailureResult(@JvmField val errorMessage: String? = null, @JvmField val exception: Any? = null) : FetchResult {
    constructor(exception: Throwable) : this(null, exception)
}
