package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Writes each value into the producer's state. */
class ForwardingCollector(private val producer: ChannelProducerScope, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        producer.value = value
    }
}
