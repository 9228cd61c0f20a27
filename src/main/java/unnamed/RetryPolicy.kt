package unnamed

/** Decides how a signed call recovers from an error code: clock resync, session renewal, or a plain retry. */
class RetryPolicy(private val clockSync: ClockSyncManager, val analytics: CrashlyticsNetworkLogger) {
    suspend fun recoverStaleRequest(state: RetryState, code: String): SyncResult = clockSync.resyncClock(state, code)

    fun decideRetry(state: RetryState, code: String): SyncResult {
        if (code == "UNAUTHORIZED" || code in AuthErrorCodes.sessionErrorCodes) {
            return clockSync.renewSession(state, code)
        }
        val result = if (state.canRetry) SyncResult.Retry else SyncResult.Abort
        analytics.logRecovery("retry", code, result == SyncResult.Retry)
        return result
    }
}
