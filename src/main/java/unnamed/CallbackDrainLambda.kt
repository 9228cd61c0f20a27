/*
 * Reads the store's current value, then runs each queued suspend action against a scope that
 * shares a mutex, a closed flag and that value holder. It then clears the queue and sets the flag.
 * It returns the final value, its hash and a version awaited from the store's counter.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.sync.Mutex

class CallbackDrainLambda(private val store: StateGateway, private val sessionStore: DrainQueue) {
    suspend operator fun invoke(): StepResult {
        val lock = Mutex()
        val closed = Ref.BooleanRef()
        val current = Ref.ObjectRef<Any?>()
        current.element = store.load(true).value

        val scope = DrainScope(lock, closed, current, store)

        // Run every queued action once against the shared scope, then drop the queue.
        val callbacks = sessionStore.pendingActions as List<*>?
        if (callbacks != null) {
            for (callback in callbacks) {
                @Suppress("UNCHECKED_CAST")
                (callback as suspend (DrainScope) -> Any?).invoke(scope)
            }
        }
        // The queue is cleared even when it was null.
        sessionStore.pendingActions = null

        // The flag is set while holding the mutex the scope was given.
        lock.lock()
        try {
            closed.element = true
        } finally {
            lock.unlock(null)
        }

        val value = current.element
        // A null value yields hash 0.
        val hash = value?.hashCode() ?: 0
        val job = store.counter()
        val version = job.await()
        return StepResult(value, hash, version)
    }
}
