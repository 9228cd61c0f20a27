package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

/** SuspendBlockRunner's library bodies, run as the suspend blocks they are. */
@Suppress("UNCHECKED_CAST")
class SuspendBlockRunnerTest {
    private suspend fun CoroutineScope.run(block: SuspendBlockRunner): Any? = (block as suspend CoroutineScope.() -> Any?)(this)

    @Test
    fun transitionFinishesAfterAFailedRunThenRethrows() = runBlocking {
        val steps = mutableListOf<String>()
        // onFinish suspends, so the failure must survive the suspension and be thrown on resume.
        val onFinish: suspend () -> Unit = { yield(); steps += "finish" }
        val session = TransitionSession(null, onFinish as (Any?) -> Any?)
        val runner = object : TransitionRunner {
            override suspend fun run(session: TransitionSession) {
                steps += "run"
                throw IllegalStateException("transition failed")
            }
        }
        val error = runCatching { run(SuspendBlockRunner(session, runner, null, 29)) }.exceptionOrNull()
        assertEquals(listOf("run", "finish"), steps)
        assertEquals("transition failed", error?.message)
    }

    @Test
    fun storeUpdatesGoThroughTheActorAndReadersSeeTheNewData() = runBlocking {
        val store = LocalDataStore(this, 1)
        val increment: suspend (Any?) -> Any? = { (it as Int) + 1 }
        assertEquals(2, run(SuspendBlockRunner(store, increment as (Any?, Any?) -> Any?, null, 5)))
        val reader = SuspendBlockRunner(store, null, 4) as suspend FlowCollector<Any?>.() -> Unit
        assertEquals(2, flow { reader(this) }.first())

        store.actor.channel.channel.close()
        val closed = runCatching { run(SuspendBlockRunner(store, increment as (Any?, Any?) -> Any?, null, 5)) }.exceptionOrNull()
        assertEquals("Channel was closed normally", closed?.message)
    }

    @Test
    fun bringIntoViewScrollsOnlyForAChildOutsideTheViewport() = runBlocking {
        val node = ScrollableContentNode(Bounds(0f, 0f, 100f, 100f))
        val responder = ViewRequestResponder(node)
        val coordinates = LayoutNodeCoordinates { it }
        run(SuspendBlockRunner(responder, coordinates, { Bounds(10f, 20f, 50f, 60f) }, null, 2))
        assertEquals(Bounds(0f, 0f, 100f, 100f), node.viewport)

        run(SuspendBlockRunner(responder, coordinates, { Bounds(0f, 150f, 50f, 200f) }, null, 2))
        assertEquals(Bounds(0f, 100f, 100f, 200f), node.viewport)
        assertEquals(0, node.requestQueue.requests.size)
        assertFalse(node.isAnimating)
    }

    @Test
    fun snapshotSignalsAdvanceOnlyWithModifiedState() = runBlocking {
        val channel = MessageChannel(Channel(Channel.UNLIMITED))
        val applied = GlobalSnapshots.applied.value
        channel.trySend(Unit)
        synchronized(GlobalSnapshots.lock) { GlobalSnapshots.current.modified.add("state") }
        channel.trySend(Unit)
        channel.channel.close()
        SnapshotApplyFlag.pending.set(true)
        run(SuspendBlockRunner(channel, null, 13))
        assertEquals(applied + 1, GlobalSnapshots.applied.value)
        assertTrue(GlobalSnapshots.current.modified.isEmpty())
        assertFalse(SnapshotApplyFlag.pending.get())
    }
}
