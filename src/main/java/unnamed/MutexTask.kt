package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** A `suspend CoroutineScope.() -> Any?` block running [block] on [receiver] while holding [mutex]. */
@Suppress("UNCHECKED_CAST")
class MutexTask(
    priority: Priority,
    private val mutex: Mutex,
    private val block: Any?,
    private val receiver: Any?,
    completion: Any?,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, cont: Any?): Any? = callSuspend(cont as Continuation<*>) {
        mutex.withLock { (block as suspend (Any?) -> Any?)(receiver) }
    }
}
