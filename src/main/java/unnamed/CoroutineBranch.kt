/*
 * Runs one of four suspend routines, chosen by caseIndex. The fields first and second carry the
 * objects each case needs, and the argument to runCase is the scope or collector it works on. Case
 * 0 repeats a block while a context stays active. Case 1 brackets one pointer's press and release
 * with tracker calls. Case 2 moves producer values into a collector until the producer returns
 * null. Any other index waits for a pointer up, an interruption or a cancellation and stores the
 * outcome in a holder.
 */
package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

data class CoroutineBranch(val caseIndex: Int, val first: Any?, val second: Any?) {
    @kotlin.Suppress("UNCHECKED_CAST")
    suspend fun runCase(value: Any?) {
        // Any index other than 0, 1 or 2 goes to caseThree. The unchecked casts fail with an
        // exception if first, second or value do not have the type that case expects.
        when (caseIndex) {
            0 -> caseZero(first as CoroutineContext, second as suspend (EventScope) -> Unit, value as EventScope)
            1 -> caseOne(second as PressTracker, value as EventScope)
            2 -> caseTwo(value as FlowCollector2, second as ValueProducer)
            else -> caseThree(first as Dispatcher, second as ResultHolder, value as EventScope)
        }
    }

    private suspend fun caseZero(it: CoroutineContext, block: suspend (EventScope) -> Unit, scope: EventScope) {
        while (CoroutineUtils.isActive(it)) {
            try {
                block.invoke(scope)
                // After each successful run, it waits for an event in the Final pass before
                // checking the context again.
                EventWaits.await(scope, Dispatcher.Final)
            } catch (t: CancellationException) {
                // While the context is still active, a cancellation restarts the loop. It is
                // rethrown only once the context is inactive.
                if (!CoroutineUtils.isActive(it)) throw t
                EventWaits.await(scope, Dispatcher.Final)
            }
        }
    }

    private suspend fun caseOne(tracker: PressTracker, scope: EventScope) {
        val down = DownDetector.awaitDown(scope, 2)
        tracker.start()
        // Wait until the pointer that went down is no longer pressed
        do {
            val value: ResultList = scope.awaitEvent()
        } while (value.changes.any { Clamp.idsEqual(it.id, down.id) && it.pressed })
        tracker.finish()
    }

    private suspend fun caseTwo(it: FlowCollector2, producer: ValueProducer) {
        while (true) {
            // A null from the producer ends both the loop and the method. Each non-null value is
            // emitted in the order it is produced.
            val value = producer.invoke() ?: return
            it.emit(value)
        }
    }

    private suspend fun caseThree(it: Dispatcher, result: ResultHolder, value: EventScope) {
        val args = value as StateOwner

        while (true) {
            val event: ResultList = args.awaitEvent(it)
            // The checks run in this order: all changes up wins first, then event type 2
            // interrupts, then any consumed or out-of-bounds change cancels.
            if (event.changes.all { PainterFactory.changedToUp(it) }) {
                // Only the first change is kept. For example, if two pointers lift in the same
                // event, changes[0] is stored.
                result.value = DelegatingHolder(event.changes[0])
                return
            }
            if (event.type == 2) {
                result.value = Interrupted
                return
            }
            if (event.changes.any { it.isConsumed() || PainterFactory.isOutOfBounds(it, args.node.bounds, args.touchPadding()) }) {
                result.value = Cancelled
                return
            }
            // A change consumed in the final pass also cancels
            if (args.awaitEvent(Dispatcher.Final).changes.any { it.isConsumed() }) {
                result.value = Cancelled
                return
            }
        }
    }

}
