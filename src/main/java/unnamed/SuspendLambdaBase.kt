package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A suspend lambda written by hand: invoke(receiver, completion) makes a fresh copy by create and runs it.
 * Resuming runs invokeSuspend with the raw result (a value, or a kotlin.Result failure), and a result other
 * than COROUTINE_SUSPENDED resumes the completion.
 */
abstract class SuspendLambdaBase(@Suppress("UNUSED_PARAMETER") arity: Int, @JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext get() = completion!!.context

    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    override fun resumeWith(result: Result<Any?>) {
        val next = try {
            val outcome = invokeSuspend(result.exceptionOrNull()?.let { ResultChecks.failure(it) } ?: result.getOrNull())
            if (outcome === COROUTINE_SUSPENDED) return
            Result.success(outcome)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(next)
    }
}
