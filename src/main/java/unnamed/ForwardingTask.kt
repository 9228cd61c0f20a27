package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/** Collects [upstream] into the producer's state, in whatever context it is run. */
class ForwardingTask(
    private val upstream: Flow<Any?>,
    private val producer: ChannelProducerScope,
    completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Any? {
    override suspend fun invoke(scope: CoroutineScope): Any? {
        upstream.collect(ForwardingCollector(producer, kind))
        return Unit
    }
}
