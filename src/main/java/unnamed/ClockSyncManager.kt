/*
 * Runs one-shot recovery steps for a failed network call, each guarded by a flag on the shared
 * RetryState so it runs at most once per state. renewSession clears the device session, and
 * resyncClock zeroes the sync time and forces a clock sync. Each returns Retry only while the
 * state allows retries (resync also needs a successful sync) and logs the outcome.
 */
package unnamed

import kotlin.math.abs

class ClockSyncManager(
	private val clockStore: ClockPreferences,
	private val sessionManager: DeviceSessionClient,
	private val eventLogger: CrashlyticsNetworkLogger
) {
	fun renewSession(state: RetryState, reason: String): SyncResult {
		if (state.sessionRenewed) {
			return SyncResult.Abort
		}
		// The flag is set before any work, so a later call on the same state returns Abort at
		// once.
		state.sessionRenewed = true
		sessionManager.clearSession()
		val result = if (state.canRetry) SyncResult.Retry else SyncResult.Abort
		eventLogger.logRecovery("renew_session", reason, result == SyncResult.Retry)
		return result
	}

	suspend fun resyncClock(state: RetryState, reason: String): SyncResult {
		if (state.clockResynced) {
			return SyncResult.Abort
		}
		state.clockResynced = true
		clockStore.syncedAtMs = 0L
		clockStore.prefs.edit().putLong("server_time_offset_ms", clockStore.offsetMs).putLong("server_time_synced_at_ms", clockStore.syncedAtMs).commit()
		val outcome = clockStore.sync(true)
		val synced = outcome.isSuccessful()
		if (synced) {
			val offsetMs = clockStore.offsetMs
			// abs(Long.MIN_VALUE) overflows to itself, so that case is logged as MAX_VALUE; the
			// sign picks the prefix, e.g. -1500 logs 1500 with "behind_".
			eventLogger.logEvent("net_clock_synced", Strings.label(if (offsetMs == Long.MIN_VALUE) Long.MAX_VALUE else abs(offsetMs), if (offsetMs < 0) "behind_" else "ahead_"))
		}
		val result = if (state.canRetry && synced) SyncResult.Retry else SyncResult.Abort
		eventLogger.logRecovery("resync_clock", reason, result == SyncResult.Retry)
		return result
	}
}
