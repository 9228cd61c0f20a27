/*
 * Implements SharedCounter with an atomic counter that is created lazily and a coroutine Mutex.
 * runSuspend waits for the mutex to run its block one at a time, while withLock only tries the
 * mutex and never waits.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class SharedCounterScope(s: String) : SharedCounter {
    val mutex = Mutex()
    val counter = lazy { AtomicInteger(0) }
    override val context: FlowSource = flow {}

    override suspend fun getCount() = counter.value.get()
    override suspend fun incrementCount() = counter.value.incrementAndGet()

    override suspend fun <T> runSuspend(block: suspend () -> T): T {
        return mutex.withLock { block() }
    }

    // Runs the block whether or not the lock was free; it is told which.
    override suspend fun <T> withLock(block: suspend (Boolean) -> T): T {
        val locked = mutex.tryLock()
        try {
            return block(locked)
        } finally {
            // Unlocks only when tryLock succeeded, because unlocking a Mutex that is not held
            // throws.
            if (locked) mutex.unlock()
        }
    }
}
