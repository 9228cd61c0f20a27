package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

object ProduceExtensions {
    /** Suspends until the producer's channel is closed, then runs [block]. */
    @JvmStatic
    fun awaitClose(scope: ProducerScope<*>, block: () -> Any?, cont: Continuation<*>): Any? =
        callSuspend(cont) { scope.awaitClose { block() } }
}
