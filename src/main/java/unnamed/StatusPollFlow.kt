/*
 * Polls a request's status until it settles, emitting each fetched response, run on the IO
 * dispatcher, to the collector. A local deadline starts from `deps.timing` or one hour past the
 * clock-adjusted time, and later responses can only push it later. Each loop checks expiry and the
 * optional hard stop, fetches, then waits through `deps.awaitPoll` before the next try. Polling
 * ends on a terminal status, not-found, expiry, hard stop, or a failure that `retryDelayMs`
 * refuses to retry.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import unnamed.Outcome.Failure as FetchFailure
import unnamed.Outcome.Success as FetchSuccess
import unnamed.TimeoutError as BusyError

internal suspend fun FlowCollector<StatusEvent?>.pollStatus(
    deps: PollDeps,
    req: StatusRequest,
    hardStopAt: Long?
) {
    var failures = 0
    var deadline = (System.currentTimeMillis() + deps.clock.offsetMs).let { base ->
        deps.timing.resolveDeadline(req.deadline, req.expires, base) ?: run {
            // One hour past now, saturating on overflow.
            val sum = base + 3_600_000L
            // Adding a positive hour overflows only when the sum's sign flips from base's, so a
            // base near Long.MAX_VALUE clamps to MAX_VALUE instead of wrapping negative.
            if (((base xor sum) and (3_600_000L xor sum)) < 0L) Long.MAX_VALUE else sum
        }
    }
    // The first fetch also waits, with the interval clamped to 500–60000 ms: null gives 4000, 100
    // gives 500.
    deps.awaitPoll(
        (req.pollIntervalMs ?: 4000L).coerceIn(500L, 60_000L),
        deadline = deadline,
        hardStopAt = hardStopAt
    )
    while (true) {
        val precheckNow = System.currentTimeMillis() + deps.clock.offsetMs
        // Expiry is checked before the hard stop, so when both have passed, STATUS_EXPIRED wins.
        if (precheckNow >= deadline) {
            emit(StatusUpdate(StatusResponse(req.id, Status.Failed, errorCode = "STATUS_EXPIRED")))
            return
        }
        if (hardStopAt != null && precheckNow >= hardStopAt) {
            emit(StatusFailure(BusyError("POLL_HARD_STOP")))
            return
        }
        when (val result = withContext(Dispatchers.IO) {
            deps.renderApi.fetchStatus(req.id, req.source, req.token)
        }) {
            is FetchSuccess -> {
                val resp = result.value
                // Success resets the failure count, so later retry delays start over from the
                // first failure.
                failures = 0
                val nowAfter = System.currentTimeMillis() + deps.clock.offsetMs
                val deadlineValue = resp.deadline
                val expiresValue = resp.expires
                val updatedDeadline = deps.timing.resolveDeadline(deadlineValue, expiresValue, nowAfter)
                    ?.let { maxOf(deadline, it) }
                    ?: deadline
                deadline = updatedDeadline
                emit(StatusUpdate(resp))
                if (resp.status.isTerminal()) return
                val resolvedDelay = resp.pollIntervalMs
                deps.awaitPoll(
                    (resolvedDelay ?: 4000L).coerceIn(500L, 60_000L),
                    deadline = deadline,
                    hardStopAt = hardStopAt
                )
            }
            is FetchFailure -> {
                val err = result.error
                // Not-found ends polling as a NotFound status update, not as a failure.
                if (isHttpNotFound(err)) {
                    emit(StatusUpdate(StatusResponse(req.id, Status.NotFound)))
                    return
                }
                failures += 1
                val waitMs = retryDelayMs(err, failures)
                // A non-positive retry delay means give up, surfacing the error.
                if (waitMs <= 0L) {
                    emit(StatusFailure(err))
                    return
                }
                deps.awaitPoll(waitMs, deadline = deadline, hardStopAt = hardStopAt)
            }
        }
    }
}
