package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A task that runs in a scope until it is cancelled; it never returns normally. */
interface ScopeTask {
    suspend fun invoke(scope: CoroutineScope, input: TaskInput): Nothing
}

fun ScopeTask.invoke(scope: CoroutineScope, input: TaskInput, cont: Continuation<*>): Any? = callSuspend(cont) { invoke(scope, input) }
