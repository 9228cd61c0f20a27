package unnamed

import kotlin.coroutines.CoroutineContext

object ContextLookup {
    /** The frame clock of [context]; a context without one is a caller's error. */
    fun serviceFor(context: CoroutineContext): FrameClock =
        context[FrameClock] ?: error("No frame clock in this coroutine context: supply one with withContext")
}
