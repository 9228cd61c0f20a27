package unnamed

import kotlin.coroutines.Continuation

/**
 * A timed step: runs [primary], a `suspend (secondary, tertiary, input, timestamp) -> Any?`
 * block, and resumes [completion] with what it returns.
 */
class TimedBlock(
    @JvmField val primary: Any?,
    @JvmField val secondary: Any?,
    @JvmField val tertiary: Any?,
    private val completion: Continuation<*>,
) {
    @JvmField var input: TimedInput? = null
    @JvmField var timestamp: Long = 0L

    @Suppress("UNCHECKED_CAST")
    fun invokeSuspend(result: Any?): Any? = callSuspend(completion) {
        (primary as suspend (Any?, Any?, Any?, Long) -> Any?)(secondary, tertiary, input, timestamp)
    }
}
