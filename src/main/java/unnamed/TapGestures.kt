package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Tap detection steps, called with an explicit continuation as compiled suspend code calls them. */
object TapGestures {
    /** The press handler that does nothing; a tap detector skips it. */
    @JvmField
    val NO_PRESS_GESTURE: PressHandler = {}

    @JvmStatic
    fun awaitFirstDown(scope: PointerScopeImpl, completion: Continuation<Any?>, defaults: Int): Any? =
        (suspend { DownDetector.awaitDown(scope, defaults) }).startCoroutineUninterceptedOrReturn(completion)

    /** Waits for the pointers to go up (gives the first change) or for the press to be cancelled (gives null). */
    @JvmStatic
    fun waitForUpOrCancellation(scope: PointerScopeImpl, pass: Dispatcher, completion: Continuation<Any?>): Any? =
        (suspend {
            var up: PointerChange? = null
            while (true) {
                val event = scope.awaitEvent(pass)
                if (event.changes.all { PainterFactory.changedToUp(it) }) {
                    up = event.changes[0]
                    break
                }
                if (event.changes.any { it.isConsumed() || PainterFactory.isOutOfBounds(it, scope.node.bounds, scope.touchPadding()) }) break
                if (scope.awaitEvent(Dispatcher.Final).changes.any { it.isConsumed() }) break
            }
            up
        }).startCoroutineUninterceptedOrReturn(completion)

    /** Runs block in scope once job is done, so steps run in the order they were started. */
    @JvmStatic
    fun launchAfter(scope: CoroutineScope, job: Job, block: TwoArgFunction): Job =
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            job.join()
            @Suppress("UNCHECKED_CAST")
            (block as suspend CoroutineScope.() -> Unit).invoke(this)
        }
}
