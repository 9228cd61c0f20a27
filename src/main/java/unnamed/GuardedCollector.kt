package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Job
import kotlinx.coroutines.currentCoroutineContext

/** Hands values on to [collector] only from the collecting coroutine, and none once released. */
class GuardedCollector(private val collector: StreamCollector, private val context: CoroutineContext) : StreamCollector {
    private var released = false

    override suspend fun emit(value: Any?) {
        check(!released) { "Emission after the flow completed" }
        check(currentCoroutineContext()[Job] === context[Job]) { "Emission from another coroutine than the collector's" }
        collector.emit(value)
    }

    fun releaseIntercepted() {
        released = true
    }
}
