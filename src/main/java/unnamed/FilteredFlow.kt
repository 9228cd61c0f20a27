package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.dropWhile

/** [upstream] without its leading elements for which [predicate] holds. */
class FilteredFlow(
    private val upstream: Flow<Any?>,
    private val predicate: suspend (Any?) -> Boolean,
    kind: Int,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.dropWhile(predicate).collect(collector)
}
