package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.Flow

/** A `suspend CoroutineScope.() -> Unit` block collecting [upstream] into the producer's state, in whatever context it is run. */
class ForwardingTask(
    private val upstream: Flow<Any?>,
    private val producer: ChannelProducerScope,
    completion: Any?,
    private val kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, cont: Any?): Any? =
        callSuspend(cont as Continuation<*>) { upstream.collect(ForwardingCollector(producer, kind)) }
}
