package ads_mobile_sdk

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.sync.Mutex

/**
 * Stand-in for the GMA SDK's prewarm task: its scope [a], context [d], tracer [e], lock [f], the
 * client [h] made on first use, the time of the last run [g] and the follow-up job [i].
 */
class if2(@JvmField val a: CoroutineScope, @JvmField val d: lk2, @JvmField val e: ux2) {
    @JvmField val f = Lock()
    @JvmField var h: e7? = null
    @JvmField var g = 0L
    @JvmField var i: Job? = null

    class Lock {
        private val mutex = Mutex()

        suspend fun e() = mutex.lock()

        fun g(owner: Any?) = mutex.unlock(owner)
    }
}
