package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

/** Kind 1: the values of the store data that [source] emits; kind 3: a flow whose body is [source]. */
@Suppress("UNCHECKED_CAST")
class LambdaFlow(private val source: Any?, private val kind: Int) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) {
        val flow = if (kind == 1) {
            (source as Flow<Any?>).map { (it as StoreData).value }
        } else {
            flow { (source as suspend (Any?) -> Any?)(this) }
        }
        flow.collect(collector)
    }
}
