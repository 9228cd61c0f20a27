@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CancellableContinuationImpl

/** kotlinx.coroutines' cancellable continuation, built with the resume mode first. */
internal class CancellableResumption(resumeMode: Int, delegate: Continuation<Any?>) :
    CancellableContinuationImpl<Any?>(delegate, resumeMode)
