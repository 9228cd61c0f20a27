package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * A restricted suspend lambda written by hand (one that suspends only through its receiver, such as
 * a pointer-input scope): invoke makes a fresh copy by create; resuming runs invokeSuspend with the
 * value it resumes with and hands a result other than COROUTINE_SUSPENDED to the completion. A
 * failure goes to the completion at once, as the bodies rethrow it before doing anything else.
 */
abstract class RestrictedSuspendLambdaBase(arity: Int, @JvmField val completion: Continuation<Any?>?) : Continuation<Any?> {
    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    abstract fun invokeSuspend(result: Any?): Any?

    abstract fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?>

    override fun resumeWith(result: Result<Any?>) {
        val outcome = try {
            val value = invokeSuspend(result.getOrThrow())
            if (value === COROUTINE_SUSPENDED) return
            Result.success(value)
        } catch (e: Throwable) {
            Result.failure(e)
        }
        completion!!.resumeWith(outcome)
    }
}
