package unnamed

import kotlinx.coroutines.sync.Mutex

/** A press in progress, as a press handler sees it: it can wait for the pointer to be released. */
class PressScope {
    private val mutex = Mutex(false)
    private var released = false
    private var canceled = false

    /** Starts a new press: held until release or cancel. */
    suspend fun reset() {
        mutex.lock()
        released = false
        canceled = false
    }

    fun release() {
        released = true
        if (mutex.isLocked) mutex.unlock()
    }

    fun cancel() {
        canceled = true
        if (mutex.isLocked) mutex.unlock()
    }

    /** Waits for the press to end: true when released, false when cancelled. */
    suspend fun tryAwaitRelease(): Boolean {
        if (!released && !canceled) {
            mutex.lock()
            mutex.unlock()
        }
        return released
    }
}
