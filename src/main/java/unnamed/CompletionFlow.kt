package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.onCompletion

/** [upstream] followed by [action], which also sees the failure that ended it. */
class CompletionFlow(
    private val upstream: Flow<Any?>,
    private val action: suspend (FlowCollector<Any?>, Throwable?) -> Unit,
) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) =
        upstream.onCompletion { action(this, it) }.collect(collector)
}
