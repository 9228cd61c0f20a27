/*
 * Tests three parts of a file-backed store: FileDataSource reading through a Reader,
 * SharedCounterScope's version counter and lock, and CallbackDrainLambda draining a DrainQueue of
 * init actions against a fake StateGateway.
 */
package unnamed

import java.io.File
import java.io.FileInputStream
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder

class DataStoreInternalsTest {
    @get:Rule val tmp = TemporaryFolder()

    /**
     * Its default is the message's default instance, and it parses the whole file stream as a
     * ProtoMessage.
     */
    private val messageReader = object : Reader {
        override val defaultValue = ProtoMessage.DEFAULT_INSTANCE

        override fun readFrom(input: FileInputStream) = ProtoMessage.parseFrom(input)
    }

    @Test
    fun fileReadFallsBackToTheDefaultWhenMissingAndFailsOnceClosed() = runBlocking<Unit> {
        val file = File(tmp.root, "settings.pb")
        val source = FileDataSource(file, messageReader)
        // No file exists yet, so the reader's default instance itself comes back.
        assertSame(ProtoMessage.DEFAULT_INSTANCE, source.readOrDefault())
        file.writeBytes(byteArrayOf(2, 0x08, 3))
        assertEquals(listOf(3), (source.readOrDefault() as ProtoMessage).flags_)
        source.close()
        // After close, every read fails with IllegalStateException even though the file now
        // exists.
        assertThrows(IllegalStateException::class.java) { runBlocking { source.readOrDefault() } }
    }

    @Test
    fun coordinatorCountsVersionsAndTellsWhetherItsLockWasFree() = runBlocking<Unit> {
        val coordinator = SharedCounterScope("settings.pb")
        assertEquals(1, coordinator.incrementCount())
        assertEquals(1, coordinator.getCount())
        assertTrue(coordinator.withLock { it })
        // withLock hands its block whether the lock was free; inside runSuspend the block sees
        // false.
        coordinator.runSuspend { assertFalse(coordinator.withLock { it }) }
    }

    @Test
    fun drainRunsEachInitActionOnceWritesChangedDataAndThenCloses() = runBlocking<Unit> {
        val saved = mutableListOf<Any?>()
        val store = object : StateGateway {
            override suspend fun load(locked: Boolean) = StepResult("a", 0, 0)

            override suspend fun save(value: Any?) {
                saved += value
            }

            override fun counter() = CompletableDeferred(7)
        }
        var scope: DrainScope? = null
        // The first action keeps its scope and appends "+b", and the second returns the value
        // unchanged.
        val queue = DrainQueue(listOf<suspend (DrainScope) -> Any?>({ scope = it; it.updateData { v -> "$v+b" } }, { it.updateData { v -> v } }))
        // The expected result holds the updated value, that value's hashCode and the 7 from the
        // gateway's counter. The value is saved once, and pendingActions ends up null.
        assertEquals(StepResult("a+b", "a+b".hashCode(), 7), CallbackDrainLambda(store, queue)())
        assertEquals(listOf("a+b"), saved)
        assertNull(queue.pendingActions)
        // A scope kept after the drain refuses any further update.
        assertThrows(IllegalStateException::class.java) { runBlocking { scope!!.updateData { it } } }
    }
}
