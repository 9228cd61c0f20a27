/*
 * Runs several SuspendBlockRunner bodies directly as suspend lambdas against small in-test
 * collaborators and checks their effects. The cases are a transition that waits for its finish
 * callback and rethrows failures, a scope task that returns at once, a data store updated through
 * its actor, bring-into-view requests that scroll or queue against a scrollable node, and snapshot
 * apply signals. Each runner is cast to the suspend function type its body expects and invoked
 * with the runBlocking scope or a flow collector as its receiver.
 */
package unnamed

import com.mitefen.aifaceagingandchanger.resetWorkManager
import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** SuspendBlockRunner's library bodies, run as the suspend blocks they are. */
@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
class SuspendBlockRunnerTest {
    @After
    fun tearDown() = resetWorkManager()

    /**
     * Casts the runner to a suspend extension on CoroutineScope and calls it with the current
     * scope as receiver, returning whatever the body returns.
     */
    private suspend fun CoroutineScope.run(block: SuspendBlockRunner): Any? = (block as suspend CoroutineScope.() -> Any?)(this)

    @Test
    fun transitionFinishesAfterItsRunAndRethrowsAFailure() = runBlocking {
        val steps = mutableListOf<String>()
        // onFinish suspends, so the block must wait for it, and a failure must survive the
        // suspension and be thrown on resume.
        val onFinish: suspend () -> Unit = { yield(); steps += "finish" }
        val session = TransitionSession(null, onFinish as (Any?) -> Any?)
        fun runner(fail: Boolean) = object : TransitionRunner {
            override suspend fun run(session: TransitionSession) {
                steps += "run"
                if (fail) throw IllegalStateException("transition failed")
            }
        }
        assertEquals(Unit, run(SuspendBlockRunner(session, runner(false), null, 29)))
        assertEquals(listOf("run", "finish"), steps)
        // The second run throws from run(); runCatching keeps the error so the steps and the
        // message can be checked afterwards.
        val error = runCatching { run(SuspendBlockRunner(session, runner(true), null, 29)) }.exceptionOrNull()
        // Both runs appended run and then finish, so onFinish still ran after the throw.
        assertEquals(listOf("run", "finish", "run", "finish"), steps)
        assertEquals("transition failed", error?.message)
    }

    @Test
    fun aScopeTaskThatReturnsAtOnceEndsItsBlock() = runBlocking {
        val task = object : ScopeTask {
            override suspend fun invoke(scope: CoroutineScope, input: TaskInput) {}
        }
        // The task body returns without suspending, so the first start completes the block.
        val block = SuspendBlockRunner(task, object : TaskInput {}, null, 19) as suspend CoroutineScope.() -> Any?
        // Started bare, so a suspension that nothing resumes shows as COROUTINE_SUSPENDED instead of a hang.
        assertEquals(Unit, block.startCoroutineUninterceptedOrReturn(this, Continuation(EmptyCoroutineContext) {}))
    }

    @Test
    fun storeUpdatesGoThroughTheActorAndReadersSeeTheNewData() = runBlocking {
        // The store starts with the data 1 and uses the runBlocking scope for its actor.
        val store = LocalDataStore(this, 1)
        val increment: suspend (Any?) -> Any? = { (it as Int) + 1 }
        // The update goes through the actor, which applies increment to 1 and returns the new
        // data, 2.
        assertEquals(2, run(SuspendBlockRunner(store, increment as (Any?, Any?) -> Any?, null, 5)))
        // Cast as a FlowCollector extension, the reader emits the stored data when it is wrapped
        // in flow { }.
        val reader = SuspendBlockRunner(store, null, 4) as suspend FlowCollector<Any?>.() -> Unit
        assertEquals(2, flow { reader(this) }.first())

        // Once the actor's channel is closed, the next update can no longer be sent and fails with
        // the channel's closed message.
        store.actor.channel.channel.close()
        val closed = runCatching { run(SuspendBlockRunner(store, increment as (Any?, Any?) -> Any?, null, 5)) }.exceptionOrNull()
        assertEquals("Channel was closed normally", closed?.message)
    }

    @Test
    fun bringIntoViewScrollsOnlyForAChildOutsideTheViewport() = runBlocking {
        val node = ScrollableContentNode(Bounds(0f, 0f, 100f, 100f))
        val responder = ViewRequestResponder(node)
        val coordinates = LayoutNodeCoordinates { it }
        // The child at 20 to 60 already lies inside the viewport at 0 to 100, so nothing scrolls.
        run(SuspendBlockRunner(responder, coordinates, { Bounds(10f, 20f, 50f, 60f) }, null, 2))
        assertEquals(Bounds(0f, 0f, 100f, 100f), node.viewport)

        run(SuspendBlockRunner(responder, coordinates, { Bounds(0f, 150f, 50f, 200f) }, null, 2))
        // The child at 150 to 200 is below the viewport, so the viewport moves down by 100 until
        // its bottom meets the child's bottom.
        assertEquals(Bounds(0f, 100f, 100f, 200f), node.viewport)
        assertEquals(0, node.requestQueue.requests.size)
        assertFalse(node.isAnimating)
    }

    @Test
    fun aNewerPartlyOverlappingRequestCancelsTheQueuedOnesItDoesNotFitIn() = runBlocking {
        // While the node is animating, requests wait in its queue instead of scrolling at once.
        val node = ScrollableContentNode(Bounds(0f, 0f, 100f, 100f)).apply { isAnimating = true }
        // UNDISPATCHED runs each request up to its first suspension before launch returns, so the
        // queue size can be checked right after.
        fun request(bounds: Bounds) = launch(start = CoroutineStart.UNDISPATCHED) {
            run(SuspendBlockRunner(ViewRequestResponder(node), LayoutNodeCoordinates { it }, { bounds }, null, 2))
        }
        val outer = request(Bounds(0f, 150f, 100f, 300f))
        val inner = request(Bounds(10f, 260f, 50f, 290f))
        assertEquals(2, node.requestQueue.requests.size)
        // The newer bounds hold the inner request but only part of the outer one.
        val newer = request(Bounds(0f, 250f, 100f, 400f))
        // The newer 250 to 400 fits inside neither queued request (outer ends at 300, inner at
        // 290), so both are cancelled and only it stays queued.
        assertEquals(1, node.requestQueue.requests.size)
        // Starting the animation lets the queued request run to completion, so newer.join() can
        // return.
        node.startAnimation(0L)
        newer.join()
        assertTrue(outer.isCancelled && inner.isCancelled && !newer.isCancelled)
        // The viewport moves down by 300 so that its bottom meets the request's bottom at 400.
        assertEquals(Bounds(0f, 300f, 100f, 400f), node.viewport)
    }

    @Test
    fun snapshotSignalsAdvanceOnlyWithModifiedState() = runBlocking {
        val channel = MessageChannel(Channel(Channel.UNLIMITED))
        val applied = GlobalSnapshots.applied.value
        channel.trySend(Unit)
        synchronized(GlobalSnapshots.lock) { GlobalSnapshots.current.modified.add("state") }
        channel.trySend(Unit)
        // Closing the channel after two signals lets the runner drain both and then end instead of
        // waiting for more.
        channel.channel.close()
        SnapshotApplyFlag.pending.set(true)
        run(SuspendBlockRunner(channel, null, 13))
        // The first signal came with nothing modified and the second came after "state" was added,
        // so the applied count rises by exactly one.
        assertEquals(applied + 1, GlobalSnapshots.applied.value)
        assertTrue(GlobalSnapshots.current.modified.isEmpty())
        assertFalse(SnapshotApplyFlag.pending.get())
    }
}
