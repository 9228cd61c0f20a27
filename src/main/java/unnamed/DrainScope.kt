package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** What an init action may do: update the store's data, under the drain's lock and only until the drain has closed. */
class DrainScope(
    private val lock: Mutex,
    private val closed: Ref.BooleanRef,
    private val current: Ref.ObjectRef<Any?>,
    private val store: StateGateway,
) {
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any? = lock.withLock {
        check(!closed.element) { "updateData called after initialization completed" }
        val updated = transform(current.element)
        if (updated != current.element) {
            store.save(updated)
            current.element = updated
        }
        updated
    }
}
