/*
 * Drives gesture code through one PointerInputNode whose bounds are packed as 100 and 100. Each
 * test starts a handler on the node, feeds it synthetic PointerChange batches through dispatch,
 * and checks the callbacks recorded in events. The node and the list belong to the test instance,
 * so every test starts fresh.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.runBlocking
import org.junit.Test

class GesturesTest {
    private val node = PointerInputNode(bounds = 100L shl 32 or 100L)
    private val events = mutableListOf<Any?>()

    /**
     * Puts the raw bits of x in the high 32 bits and those of y in the low 32, the same packing
     * used by the OffsetBox values asserted below.
     */
    private fun pack(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    /**
     * to sets the current point and its pressed flag, and from sets the previous point and its
     * flag. A null point means not pressed, and its position copies the other point.
     */
    private fun move(id: Long, from: Pair<Float, Float>?, to: Pair<Float, Float>?) = PointerChange(
        id, 0L, pack((to ?: from)!!.first, (to ?: from)!!.second), to != null,
        pack((from ?: to)!!.first, (from ?: to)!!.second), from != null,
    )

    private fun send(vararg changes: PointerChange, type: Int = 0) = node.dispatch(ResultList(changes.toList(), type))

    @Test
    fun freeDragReportsStartSlopMovesAndEnd() {
        val loop = DispatchLoopCoroutine(
            { start: Any? -> events += "start" to start },
            { _: Any?, amount: Any? -> events += amount },
            { events += "end" }, { events += "cancel" }, null, 0,
        )
        node.start(loop)
        send(move(1, null, 10f to 10f))
        send(move(1, 10f to 10f, 30f to 10f))
        send(move(1, 30f to 10f, 40f to 15f))
        send(move(1, 40f to 15f, null))
        // Start is reported at 30,10 after the 20 px move, but only 12 of those 20 px along x come
        // through as the first move; the next move arrives as its raw 10,5 delta.
        assertEquals(listOf("start" to OffsetBox(pack(30f, 10f)), OffsetBox(pack(12f, 0f)), OffsetBox(pack(10f, 5f)), "end"), events)
    }

    @Test
    fun axisDragFollowsXAndStopsOnUp() {
        val dragNode = DragNode().apply { accumulator.value = 5f }
        val loop = DispatchLoopCoroutine(dragNode, { _: Any?, amount: Any? -> events += amount }, { events += "stop" }, {}, null, 1)
        node.start(loop)
        send(move(1, null, 10f to 10f))
        send(move(1, 10f to 10f, 10f to 40f))
        send(move(1, 10f to 40f, 20f to 40f))
        send(move(1, 20f to 40f, 25f to 40f))
        send(move(1, 25f to 40f, null))
        // The 30 px move along y emits nothing, the x moves of 10 and 5 emit 2f and 5f, and the
        // release emits stop and resets the accumulator that began at 5f.
        assertEquals(listOf(2f, 5f, "stop"), events)
        assertEquals(0f, dragNode.accumulator.value)
    }

    @Test
    fun tapRunsPressReleaseAndTapInOrderAndACancelledPressDoesNotTap() {
        val onPress: PressHandler = { events += "press"; events += if (tryAwaitRelease()) "released" else "cancelled" }
        fun detector() = DispatchLoopCoroutine(
            CoroutineScope(Dispatchers.Unconfined), onPress, { at: OffsetBox -> events += at }, PressScope(), null, 2,
        )
        node.start(detector())
        send(move(1, null, 10f to 10f))
        send(move(1, 10f to 10f, null))
        assertEquals(listOf("press", "released", OffsetBox(pack(10f, 10f))), events)
        events.clear()
        node.start(detector())
        send(move(2, null, 10f to 10f))
        send(move(2, 10f to 10f, 150f to 10f))
        // After a move to 150,10, beyond the node's 100 px bounds, the press ends cancelled and no
        // tap position is reported.
        assertEquals(listOf("press", "cancelled"), events)
    }

    @Suppress("UNCHECKED_CAST")
    private fun run(branch: CoroutineBranch) {
        val body: suspend PointerScopeImpl.() -> Unit = { branch.runCase(this) }
        node.start(body as TwoArgFunction) { events += "done" }
    }

    @Test
    fun gestureLoopRestartsEachGestureWhileActiveAndThePressTrackerFollowsThePointer() {
        val job = Job()
        val gesture: suspend (EventScope) -> Unit = { DownDetector.awaitDown(it, 0); events += "gesture" }
        run(CoroutineBranch(0, job, gesture))
        repeat(2) { send(move(1, null, 10f to 10f)); send(move(1, 10f to 10f, null)) }
        job.cancel()
        send(move(1, null, 10f to 10f))
        send(move(1, 10f to 10f, null))
        // Two presses give two gestures. After the cancel, the next press still emits a third
        // gesture, and only then does the body end with "done".
        assertEquals(listOf("gesture", "gesture", "gesture", "done"), events)
        events.clear()
        val tracker = PressTracker(false)
        run(CoroutineBranch(1, null, tracker))
        send(move(1, null, 10f to 10f))
        assertTrue(tracker.pressed)
        send(move(1, 10f to 10f, null))
        assertEquals(false to listOf("done"), tracker.pressed to events)
    }

    @Test
    fun longPressEndsReleasedInterruptedOrCancelled() {
        fun outcome(vararg last: ResultList): Any? {
            val result = Ref()
            run(CoroutineBranch(3, Dispatcher.Main, result))
            send(move(1, null, 10f to 10f))
            last.forEach { node.dispatch(it) }
            return result.element
        }
        // A plain release ends with a holder whose delegate is the up change of pointer 1.
        assertEquals(1L, ((outcome(ResultList(listOf(move(1, 10f to 10f, null)))) as DelegatingHolder).delegate.id))
        // A batch of type 2 gives Interrupted, and a move to 120,10 gives Cancelled.
        assertSame(Interrupted, outcome(ResultList(listOf(move(1, 10f to 10f, 10f to 10f)), 2)))
        assertSame(Cancelled, outcome(ResultList(listOf(move(1, 10f to 10f, 120f to 10f)))))
    }

    @Test
    fun producerValuesAreEmittedUntilNull() = runBlocking {
        val values = ArrayDeque(listOf(1, 2))
        val out = mutableListOf<Any?>()
        // Case 2 pulls from the producer and emits each value until the producer returns null.
        CoroutineBranch(2, null, suspend { values.removeFirstOrNull() }).runCase(FlowCollector<Any?> { out += it })
        assertEquals(listOf<Any?>(1, 2), out)
    }

    @Test
    fun longPressWaitFollowsAnotherPointerAndStopsOnADeepPress() {
        val selection = Ref()
        val primary = Ref()
        val secondary = Ref()
        primary.element = move(1, null, 10f to 10f)
        val wait: suspend PointerScopeImpl.() -> Unit = { updateSelection(this, selection, primary, secondary) }
        @Suppress("UNCHECKED_CAST")
        node.start(wait as TwoArgFunction) { events += "done" }
        send(move(1, 10f to 10f, 10f to 10f), move(2, null, 20f to 20f))
        assertEquals(1L, (secondary.element as PointerChange).id)
        // When pointer 1 lifts, primary moves to pointer 2. A later batch of type 2 sets selection
        // to true and ends the body.
        send(move(1, 10f to 10f, null), move(2, 20f to 20f, 20f to 20f))
        assertEquals(2L, (primary.element as PointerChange).id)
        assertEquals(listOf<Any?>(), events)
        send(move(2, 20f to 20f, 20f to 20f), type = 2)
        assertEquals(true, selection.element)
        assertEquals(listOf<Any?>("done"), events)
    }
}
