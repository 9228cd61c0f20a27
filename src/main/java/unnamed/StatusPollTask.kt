package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

/** A flow body, `suspend FlowCollector.() -> Unit`, emitting the status events of polling [job] until it ends. */
@Suppress("UNCHECKED_CAST")
class StatusPollTask(private val renders: RenderApi, private val job: RenderJob, completion: Any?, owner: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(collector: Any?, cont: Any?): Any? =
        callSuspend(cont as Continuation<*>) { (collector as FlowCollector<Any?>).emitAll(renders.statusFlow(job)) }
}
