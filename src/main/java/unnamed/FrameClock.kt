package unnamed

import kotlin.coroutines.CoroutineContext

/** A coroutine context's frame clock (Compose's MonotonicFrameClock): run waits for the next frame and runs the task with its time in nanoseconds. */
interface FrameClock : CoroutineContext.Element {
    suspend fun run(task: (Long) -> Any?): Any?

    override val key: CoroutineContext.Key<*> get() = Key

    companion object Key : CoroutineContext.Key<FrameClock>
}
