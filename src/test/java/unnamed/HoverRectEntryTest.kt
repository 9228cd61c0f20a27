/*
 * Tests HoverRectEntry. dispatchRect reports rects only once the node is placed, mapped from the
 * entry's coordinator into the outer space and stamped with the registry's timestamp.
 * removeFromTracker unlinks an entry from the chain kept per id or from the detached list.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test

class HoverRectEntryTest {
    private fun ints(x: Int, y: Int) = (x.toLong() shl 32) or (y.toLong() and 0xFFFFFFFFL)
    private fun floats(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xFFFFFFFFL)

    private val registry = HoverRectRegistry().apply { timestamp = 42 }
    private val outer = LayoutCoordinator(null, floats(0f, 0f), ints(100, 100))
    /**
     * Inner sits at 5,6 inside outer, so every rect it reports is shifted by that offset.
     */
    private val inner = LayoutCoordinator(outer, floats(5f, 6f), ints(30, 40))
    private val owner = OwnerView()
    private val uiNode = UiNode(7, outer).apply { isAttached = true; this.owner = this@HoverRectEntryTest.owner }
    private val changes = mutableListOf<RectChange>()

    private fun entry(coordinator: LayoutCoordinator = outer) = HoverRectEntry(registry, 7, NodeDelegate(uiNode, coordinator)) { changes += it }

    @Test
    fun rectsAreReportedInTheOuterSpaceOnlyWhilePlaced() {
        entry().dispatchRect(ints(1, 2), ints(3, 4), 0, 0, null)
        assertEquals(0, changes.size)
        uiNode.placed = true
        entry().dispatchRect(ints(1, 2), ints(3, 4), 0, 0, null)
        entry(inner).dispatchRect(ints(10, 20), 0, 0, 0, null)
        // With 0 as the bottom right, the inner size 30,40 is used: 10+30+5 = 45 and 20+40+6 = 66.
        assertEquals(listOf(ints(1, 2) to ints(3, 4), ints(15, 26) to ints(45, 66)), changes.map { it.topLeft to it.bottomRight })
        assertEquals(42L, changes[1].timestamp)
    }

    @Test
    fun removingEntriesRelinksTheirChainAndStopsTrackingTheLastOne() {
        val (first, second, third) = List(3) { entry() }
        first.next = second
        second.next = third
        registry.entriesById.values[registry.entriesById.findInsertIndex(7)] = first
        owner.rectManager.rects.setTracked(7, true)
        // Removing a middle entry links its predecessor to its successor, removing the head makes
        // the next entry the registry's entry for id 7, and removing the last entry clears id 7
        // from tracking.
        second.removeFromTracker()
        assertSame(third, first.next)
        first.removeFromTracker()
        assertSame(third, registry.entriesById.get(7))
        third.removeFromTracker()
        assertEquals(setOf<Int>(), owner.rectManager.rects.tracked)
        val detached = entry().also { registry.detachedHead = it }
        detached.next = entry()
        // Removing an entry that follows the detached head leaves that head with no next entry.
        detached.next.removeFromTracker()
        assertNull(detached.next)
    }
}
