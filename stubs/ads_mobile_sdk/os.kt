package ads_mobile_sdk

import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import unnamed.qm2

/** Stand-in for the GMA SDK's load callback: the first result, an ad or an error, resumes the waiting load. */
class os(loader: cd3, private val resumed: AtomicBoolean, private val continuation: Continuation<Any?>) {
    fun a(ad: Any) {
        if (!resumed.getAndSet(true)) continuation.resume(ad)
    }

    fun b(error: qm2) {
        if (!resumed.getAndSet(true)) continuation.resumeWithException(error)
    }
}
