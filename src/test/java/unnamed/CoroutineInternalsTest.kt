/*
 * Exercises several coroutine helpers directly: CatchingFlow's completion callback,
 * DispatchOnDefaultLambda's use of the FrameClock found in its context, an EventLoop subclass's
 * queue and use counting, TimeLimitCoroutine's two ways of resuming its caller, MemoizedSupplier
 * and FunctionObserver. Each test builds its own instances, so no test depends on another.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class CoroutineInternalsTest {
    /**
     * Counts shutdown calls instead of stopping, reports no delayed work, and queues dispatched
     * blocks so that processNextEvent can run them.
     */
    private class Loop : EventLoop() {
        var shutdowns = 0

        override fun shutdown() {
            shutdowns++
        }

        override fun nextEventTime() = 0L

        override fun dispatch(context: CoroutineContext, block: Runnable) = enqueue(block)
    }

    @Test
    fun completionHandlerEmitsAfterTheUpstreamAndSeesItsFailure() = runBlocking<Unit> {
        // The callback runs after the upstream completes normally, gets a null cause and may still
        // emit, so 3 follows 1 and 2.
        assertEquals(listOf(1, 2, 3), CatchingFlow(flowOf(1, 2)) { out, cause -> assertNull(cause); out.emit(3) }.toList())
        val boom = IllegalStateException("boom")
        var seen: Throwable? = null
        val failing = CatchingFlow(flow { emit(1); throw boom }) { _, cause -> seen = cause }
        // On failure the callback receives the very exception thrown upstream, and the collector
        // still sees it rethrown.
        assertSame(boom, assertThrows(IllegalStateException::class.java) { runBlocking { failing.collect {} } })
        assertSame(boom, seen)
    }

    @Test
    fun frameTaskRunsOnTheContextsFrameClock() = runBlocking<Unit> {
        val clock = object : FrameClock {
            // Calls the task at once with a fixed frame time, which the lambda must return
            // unchanged.
            override suspend fun run(task: (Long) -> Any?) = task(16_000_000L)
        }
        assertEquals(16_000_000L, withContext(clock) { DispatchOnDefaultLambda()() })
        // With no FrameClock in the context, the lambda fails with IllegalStateException.
        assertThrows(IllegalStateException::class.java) { runBlocking { DispatchOnDefaultLambda()() } }
    }

    @Test
    fun eventLoopRunsQueuedTasksInOrderAndShutsDownAfterItsLastConfinedUse() {
        val loop = Loop()
        val ran = mutableListOf<Int>()
        assertFalse(loop.processNextEvent())
        loop.enqueue { ran += 1 }
        loop.enqueue { ran += 2 }
        while (loop.processNextEvent()) Unit
        assertEquals(listOf(1, 2), ran)
        // An increment and decrement pair with true leaves shutdown untouched; the same pair with
        // false shuts the loop down exactly once.
        loop.incrementUseCount(true)
        loop.decrementUseCount(true)
        assertEquals(0, loop.shutdowns)
        loop.incrementUseCount(false)
        loop.decrementUseCount(false)
        assertEquals(1, loop.shutdowns)
        // A name wraps the loop in a view whose toString is that name, no name with parallelism 1
        // returns the loop itself, and 0 is rejected.
        assertEquals("io", loop.limitedParallelism(1, "io").toString())
        assertSame(loop, loop.limitedParallelism(1, null))
        assertThrows(IllegalArgumentException::class.java) { loop.limitedParallelism(0, null) }
    }

    @Test
    fun timeLimitCancelsTheBlockAndResumesItsCallerWithTheTimeoutOrTheBlocksFailure() {
        val error = assertThrows(TimeLimitException::class.java) {
            runBlocking {
                suspendCoroutine<Any?> { caller ->
                    val coroutine = TimeLimitCoroutine(500, caller)
                    // UNDISPATCHED starts the block inside suspendCoroutine, and run() then fires
                    // the timeout by hand, so the caller resumes with a TimeLimitException that
                    // names the 500 ms.
                    coroutine.start(CoroutineStart.UNDISPATCHED, coroutine) { awaitCancellation() }
                    coroutine.run()
                }
            }
        }
        assertEquals("Timed out waiting for 500 ms", error.message)
        val carriedOn = runBlocking {
            try {
                suspendCoroutine<Any?> { caller ->
                    val coroutine = TimeLimitCoroutine(500, caller)
                    // Here the block fails before any timeout, so the caller resumes with that
                    // exception and catches it as an ordinary IllegalArgumentException.
                    coroutine.start(CoroutineStart.UNDISPATCHED, coroutine) { throw IllegalArgumentException("bad") }
                }
            } catch (e: IllegalArgumentException) {
                "caught " + e.message
            }
        }
        assertEquals("caught bad", carriedOn)
    }

    @Test
    fun memoizedSupplierComputesOnce() {
        var calls = 0
        val supplier = MemoizedSupplier { ++calls }
        assertEquals(1, supplier.get())
        assertEquals(1, supplier.get())
        assertEquals("Suppliers.memoize(<supplier that returned 1>)", supplier.toString())
    }

    @Test
    fun observerHandsValuesToItsCallbackAndEqualsAnyWrapperOfIt() {
        val seen = mutableListOf<Any?>()
        val callback: (Any?) -> Unit = { seen += it }
        val observer = FunctionObserver(callback)
        observer.onChanged("v")
        assertEquals(listOf("v"), seen)
        // Equality follows the wrapped callback: two observers of the same function are equal, and
        // an observer of a different lambda is not.
        assertEquals(observer, FunctionObserver(callback))
        assertNotEquals(observer, FunctionObserver { })
    }
}
