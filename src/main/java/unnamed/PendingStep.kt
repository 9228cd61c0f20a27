package unnamed

import kotlin.coroutines.Continuation

/** A transition step waiting to run: [value] runs with the given continuation as its completion. */
class PendingStep(@JvmField val value: suspend () -> Unit, private val cont: Continuation<*>, private val kind: Int) {
    fun invokeSuspend(outcome: Any?): Any? = callSuspend(cont) { value() }
}
