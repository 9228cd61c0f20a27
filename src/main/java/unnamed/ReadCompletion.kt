package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** Uncounts a collector of the store when its collection ends. */
class ReadCompletion(private val store: LocalDataStore, completion: Any?) : suspend (FlowCollector<Any?>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>, cause: Throwable?) {
        store.collectors.decrementAndGet()
    }
}
