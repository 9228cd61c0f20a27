@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuationImpl

/** kotlinx.coroutines' cancellable continuation, built with the resume mode first. */
class CancellableResumption(resumeMode: Int, delegate: Continuation<Any?>) {
    private val continuation = CancellableContinuationImpl(delegate, resumeMode)

    fun initCancellability() = continuation.initCancellability()

    fun invokeOnCancellation(handler: (Throwable?) -> Unit) = continuation.invokeOnCancellation(handler)

    /** The value it was resumed with, or COROUTINE_SUSPENDED while it waits. */
    fun getResult(): Any? = continuation.getResult()

    fun resumeWith(result: Result<Any?>) = continuation.resumeWith(result)

    fun cancel(cause: Throwable?) = continuation.cancel(cause)
}
