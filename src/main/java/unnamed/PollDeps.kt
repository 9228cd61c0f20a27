package unnamed

import kotlinx.coroutines.delay

/** What status polling runs on: the server clock, the status fetcher and the waits between polls. */
class PollDeps(val clock: ClockPreferences, val renderApi: RenderApi) {
    val timing = PollTiming

    /** Waits [ms], but not past the deadline or the hard stop, so their checks run on time. */
    suspend fun awaitPoll(ms: Long, deadline: Long, hardStopAt: Long?) {
        val left = minOf(deadline, hardStopAt ?: Long.MAX_VALUE) - (System.currentTimeMillis() + clock.offsetMs)
        delay(ms.coerceAtMost(left.coerceAtLeast(0L)))
    }
}

object PollTiming {
    /** The absolute end of a status window: the given deadline, else [now] plus the window's length. */
    fun resolveDeadline(deadline: Long?, expires: Long?, now: Long): Long? = deadline ?: expires?.let { now + it }
}
