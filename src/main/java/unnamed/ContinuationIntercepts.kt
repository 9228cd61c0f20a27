/*
 * Wraps a continuation in its context's interceptor, exposed as a static for Java callers.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted

object ContinuationIntercepts {
    @JvmStatic
    fun intercepted(cont: Continuation<Any?>): Continuation<Any?> = cont.intercepted()
}
