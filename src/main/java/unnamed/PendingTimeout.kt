package unnamed

import kotlin.coroutines.Continuation

/** A wait with a timeout: the continuation that the timeout resumes with TimeoutElapsedException. */
class PendingTimeout {
    @JvmField var continuation: Continuation<Any?>? = null
}
