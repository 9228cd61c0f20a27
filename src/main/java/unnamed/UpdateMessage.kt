package unnamed

import kotlin.coroutines.CoroutineContext

/** A queued update: the transform and where its result goes (the sender also hands over the state it saw and its context). */
class UpdateMessage(
    @JvmField val transform: Function2<Any?, Any?, Any?>,
    @JvmField val deferred: DeferredResult,
    lastState: StoreState,
    callerContext: CoroutineContext,
)
