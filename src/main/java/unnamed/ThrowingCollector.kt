package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** A collector that has failed: anything emitted to it throws [error]. */
class ThrowingCollector(@JvmField val error: Throwable) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = throw error
}
