/*
 * Checks value-level rules of helper types. SparseArrayFlow emits the filled slots of a SlotMap or
 * SlotSet, chosen by an int kind. RelativeVerticalTo compares its float as Float.equals does,
 * DelegatingNode clones shallowly, and TimelineSource and RenderCallback come with default
 * methods.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class ComposeValuesTest {
    @Test
    fun sparseArrayFlowListsFilledSlotsOfMapsAndSets() = runBlocking {
        val map = SlotMap()
        for (i in 0 until 20) map.put("k$i", i)
        // Removing the even keys leaves gaps in the map, and the flows must skip them, leaving k1,
        // k3 and so on up to k19 (10 entries).
        for (i in 0 until 20 step 2) map.removeAt(map.indexOf("k$i"))
        val set = SlotSet().apply { put("a", "a"); put("b", "b") }
        fun collect(kind: Int, source: Any) = mutableListOf<Any?>().also { out ->
            runBlocking { SparseArrayFlow(kind, source).collect { out.add(it) } }
        }
        // Kind 0 over a SparseArrayHolder emits key and value entries, and kind 1 emits the keys.
        // Over ArrayHolder types, kind 2 emits a set's elements and kind 3 a map's values.
        val entries = collect(0, SparseArrayHolder(map)).map { (it as SparseValue).key to it.value }.toSet()
        assertEquals((1 until 20 step 2).map { "k$it" to it }.toSet(), entries)
        assertEquals((1 until 20 step 2).map { "k$it" }.toSet(), collect(1, SparseArrayHolder(map)).toSet())
        assertEquals(setOf("a", "b"), collect(2, ArrayHolder(set)).toSet())
        assertEquals((1 until 20 step 2).toSet(), collect(3, ArrayHolder2(map)).toSet())
    }

    @Test
    fun valueRules() {
        // NaN equals NaN, while 0f and -0f differ, matching Float.equals rather than ==.
        assertEquals(RelativeVerticalTo(Float.NaN), RelativeVerticalTo(Float.NaN))
        assertNotEquals(RelativeVerticalTo(0f), RelativeVerticalTo(-0f))
        val node = DelegatingNode(object : Navigator {})
        val copy = node.clone() as DelegatingNode
        assertNotSame(node, copy)
        // The clone is a new node that keeps the same delegate.
        assertSame(node.delegate, copy.delegate)
        val timeline = object : TimelineSource {
            override fun getSeekPoint(timeUs: Long): SeekTarget? = null
            override fun getPosition(positionUs: Long): Any? = null
            override fun getToken(): Any? = null
            override fun getTimeline(): TimelineSnapshot? = null
            override fun isSeekable() = false
            override fun getDurationUs() = 100L
        }
        // isAtOrAfter compares against getDurationUs: 99 is before 100, and 100 counts as reached.
        assertFalse(timeline.isAtOrAfter(99))
        assertTrue(timeline.isAtOrAfter(100))
        var renders = 0
        val callback = object : RenderCallback {
            override fun render() { renders++ }
            override fun onEvent(results: ResultList, dispatcher: Dispatcher, frameTimeMicros: Long) {}
        }
        // Both default callbacks call render, so the count is 2.
        callback.onRequestFrame()
        callback.onDensityChange()
        assertEquals(2, renders)
    }
}
