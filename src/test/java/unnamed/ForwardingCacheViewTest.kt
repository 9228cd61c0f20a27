/*
 * Tests ForwardingCacheView.place() on a SubcomposeState that holds slots a to d, three tracked
 * items and currentIndex 3. Placing delegates to the layout, records the lookahead index, and
 * removes slots from that index on, keeping one of them in the pool.
 */
package unnamed

import kotlinx.coroutines.DisposableHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test

class ForwardingCacheViewTest {
    private val disposed = mutableListOf<String>()
    private var placed = 0
    private val state = SubcomposeState(1).apply {
        tracker.items = arrayOf<Any>("a", "b", "c")
        tracker.size = 3
        currentIndex = 3
        for (key in listOf("a", "b", "c", "d")) slots.put(key, DisposableHandle { disposed += key })
    }
    private val placer = object : MeasuredLayout {
        override fun alignmentLines() = emptyMap<Any, Any>()
        override fun place() { placed++ }
        override fun height() = 20
        override fun width() = 10
        override fun extras(): MeasureExtras? = null
    }

    @Test
    fun lookaheadPlacementDropsSlotsPastItsIndexKeepingOneForReuse() {
        // At index 2, slots c and d leave: one is disposed, the other stays in state.pool, and
        // item 2 becomes Tombstone.REMOVED.
        val view = ForwardingCacheView(placer, state, 2, placer, 0)
        view.place()
        assertEquals(1, placed)
        assertEquals(2, state.lookaheadIndex)
        assertEquals(setOf("a", "b"), listOf("a", "b", "c", "d").filter { state.slots.indexOf(it) >= 0 }.toSet())
        assertSame(Tombstone.REMOVED, state.tracker.items[2])
        assertEquals(1, disposed.size)
        assertEquals(setOf("c", "d"), (disposed + state.pool.kept).toSet())
        assertEquals(10 to 20, view.width() to view.height())
    }

    @Test
    fun placementOfADetachedRootDisposesFromItsIndex() {
        // At index 1, slots b and c are disposed.
        ForwardingCacheView(placer, state, 1, placer, 1).place()
        assertEquals(listOf("b", "c"), disposed)
        // Once root has an owner, placing again disposes nothing more.
        state.root.owner = Any()
        ForwardingCacheView(placer, state, 0, placer, 1).place()
        assertEquals(listOf("b", "c"), disposed)
    }
}
