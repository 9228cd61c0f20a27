package unnamed

/** The collector a completion handler gets after the upstream failed: emitting rethrows that failure. */
class ThrowingCollector(private val error: Throwable) : StreamCollector {
    override suspend fun emit(value: Any?) = throw error

    /** Runs [handler] on this collector; an error it throws keeps [cause] as suppressed. */
    suspend fun invokeSafely(handler: suspend (StreamCollector, Throwable?) -> Unit, cause: Throwable?) {
        try {
            handler(this, cause)
        } catch (e: Throwable) {
            if (cause != null && cause !== e) e.addSuppressed(cause)
            throw e
        }
    }
}
