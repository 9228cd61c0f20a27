package unnamed

import kotlin.coroutines.CoroutineContext

/** A queued update: the transform, where its result goes, the state seen when it was sent, and the caller's context. */
class UpdateMessage(
    @JvmField val transform: Function2<Any?, Any?, Any?>,
    @JvmField val deferred: DeferredResult,
    @JvmField val lastState: StoreState,
    @JvmField val callerContext: CoroutineContext,
)
