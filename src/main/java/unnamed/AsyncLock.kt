package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.Mutex

/** A coroutine lock taken with an explicit continuation. */
class AsyncLock {
    private val mutex = Mutex()

    fun lock(cont: Continuation<*>): Any? = callSuspend(cont) { mutex.lock() }

    fun unlock(owner: Any?) = mutex.unlock(owner)
}
