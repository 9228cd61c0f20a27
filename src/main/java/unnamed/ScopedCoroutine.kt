package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.InternalCoroutinesApi

/** A coroutine run for a suspended caller (kotlinx's scope coroutine): when it ends, [continuation] resumes with its value or its failure. */
@OptIn(InternalCoroutinesApi::class)
open class ScopedCoroutine(@JvmField val continuation: Continuation<Any?>, context: CoroutineContext) :
    AbstractCoroutine<Any?>(context, true, true) {

    /** Runs within its caller's scope: its failure goes to the caller's continuation, not to the caller's Job. */
    override val isScopedCoroutine: Boolean get() = true

    open fun describe(): String = javaClass.simpleName

    fun cancelWith(cause: Throwable) {
        cancelCoroutine(cause)
    }

    override fun onCompleted(value: Any?) = continuation.resumeWith(Result.success(value))

    override fun onCancelled(cause: Throwable, handled: Boolean) = continuation.resumeWith(Result.failure(cause))
}
