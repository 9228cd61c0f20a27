/*
 * Suspends for the given milliseconds, for callers passing a continuation explicitly.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay

object Delays {
    @JvmStatic fun delayMillis(millis: Long, cont: Continuation<*>): Any? = callSuspend(cont) { delay(millis) }
}
