package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A task that runs in a scope; the block that runs it ends when it returns. */
interface ScopeTask {
    suspend fun invoke(scope: CoroutineScope, input: TaskInput)
}

fun ScopeTask.invoke(scope: CoroutineScope, input: TaskInput, cont: Continuation<*>): Any? = callSuspend(cont) { invoke(scope, input) }
