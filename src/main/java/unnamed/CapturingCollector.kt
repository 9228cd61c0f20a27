package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 0 writes each value into a producer's state; kind 3 keeps a job's latest status (cleared when the
 * polling ends on an error); kind 1 hands each value on to another collector.
 */
@Suppress("UNCHECKED_CAST")
class CapturingCollector(private val first: Any?, second: Any?, private val third: Any?, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> (first as ChannelProducerScope).value = value
            3 -> (third as Ref.ObjectRef<Any?>).element = (value as? StatusUpdate)?.response
            else -> (first as FlowCollector<Any?>).emit(value)
        }
    }
}
