/*
 * Passes each emitted value straight to the sink; the kind and the scope are not used.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/** Hands each value to [sink]. */
class ScopedCollector(kind: Int, private val sink: ValueSink, private val scope: CoroutineScope) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = sink.accept(value)
}
