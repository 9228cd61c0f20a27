/*
 * Runs at most one coroutine at a time. It raises the progress flow by one on each tick, and each
 * tick waits longer than the last.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The progress shown while a render runs: it creeps from 0 towards 95 until stopped; the end sets 100. */
class ProgressTimer(private val scope: CoroutineScope) {
    val mutableProgress = MutableStateFlow(0)
    val progress: StateFlow<Int> get() = mutableProgress
    private var job: Job? = null

    fun start() {
        // Cancels any earlier run so that two loops never bump the same flow.
        job?.cancel()
        mutableProgress.value = 0
        job = scope.launch {
            while (mutableProgress.value < 95) {
                // Waits 400 ms plus 20 ms per point: 400 ms at 0, 1400 ms at 50 and 2280 ms at 94,
                // so reaching 95 takes about 127 seconds.
                delay(400L + mutableProgress.value * 20L)
                mutableProgress.value += 1
            }
        }
    }

    /**
     * Leaves progress at its current value, because stop does not reset it.
     */
    fun stop() {
        job?.cancel()
        job = null
    }
}
