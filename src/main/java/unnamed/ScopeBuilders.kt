package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

object ScopeBuilders {
    /** Runs [block] in a child scope that completes only when all its children have. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun coroutineScope(block: Any?, cont: Continuation<*>): Any? =
        callSuspend(cont) { kotlinx.coroutines.coroutineScope(block as suspend CoroutineScope.() -> Any?) }
}
