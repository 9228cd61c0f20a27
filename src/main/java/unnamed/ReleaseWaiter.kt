package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job

/** Waits for the delayed-press job of a press before its release is emitted. */
class ReleaseWaiter(@JvmField val delayJob: Job) {
    fun awaitReady(cont: Continuation<*>): Any? = delayJob.join(cont)
}
