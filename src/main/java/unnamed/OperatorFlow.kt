package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.takeWhile

/** Kind 0: [second] run after [first] as its start action; kind 3: [first] taken while [second] holds. */
@Suppress("UNCHECKED_CAST")
class OperatorFlow(private val kind: Int, private val first: Any?, private val second: Any?) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val flow = if (kind == 0) {
            (second as Flow<Any?>).onStart { (first as suspend (Any?) -> Any?)(this) }
        } else {
            (first as Flow<Any?>).takeWhile(second as suspend (Any?) -> Boolean)
        }
        flow.collect(collector)
    }
}
