package unnamed

import kotlin.coroutines.Continuation

/** Runs a transition session between its start and finish steps. */
interface TransitionRunner {
    suspend fun run(session: TransitionSession)
}

fun TransitionRunner.run(session: TransitionSession, cont: Continuation<*>): Any? = callSuspend(cont) { run(session) }
