/*
 * Renders a badge, a header text, a status chip and a before/after slider into one composed tree,
 * then checks what each emits: the visible texts in order, the header's click handler, the chip's
 * drawBehind operations on a fake canvas, and the slider's three layers and drag reporting. The
 * slider is driven by feeding its pointer handler a hand-built press, move and release sequence
 * through a PointerInputNode.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class SharedComposablesTest {
    /**
     * Packs two floats into one Long, the raw bits of x in the high 32 bits and of y in the low
     * 32. The mask keeps y's sign bits out of x's half, so packed(18f, 18f) gives an 18 by 18
     * size.
     */
    private fun packed(x: Float, y: Float) = (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)

    @Test
    fun badgeHeaderChipAndSliderEmitWhatTheyShow() {
        var clicks = 0
        val fractions = mutableListOf<Any?>()
        val root = ComposerInstance(emptyMap()).compose { c, _ ->
            SharedHelpers.renderBadge("NEW", 0xFF00C853L shl 32, 0xFF000000L shl 32, xn2.a, c as be0, 0)
            SharedHelpers.renderHeaderText({ clicks++ }, "See all", c, 0)
            SharedHelpers.renderStatusChip(StatusChipKind.Waiting, 0xFFFFFFFFL shl 32, xn2.a, c, 0)
            SharedHelpers.renderBeforeAfterSlider("before.jpg", "after.jpg", 0.25f, { f: Any? -> fractions += f },
                "Compare", xn2.a, "BEFORE", 1f, c, 0)
        }
        assertEquals(listOf("NEW", "See all"), root.texts())
        root.find("See all")!!.click()
        assertEquals(1, clicks)

        @Suppress("UNCHECKED_CAST")
        val draw = root.children[2].elements("drawBehind").single().values[0] as (Any?) -> Any?
        val canvas = wx0(packed(18f, 18f))
        draw(canvas)
        assertEquals(3, canvas.ops.size)
        assertTrue(canvas.ops[0], canvas.ops[0].startsWith("circle ffffffff at (8.5, 8.5) radius 7.65"))

        val slider = root.children[3]
        assertEquals(listOf("image", "clipWidth", "divider"), slider.children.map { (it.modifier as ModifierElement).name })
        // A press, two moves to the right on a 200 px wide slider, then the release.
        val handler = slider.elements("pointerInput").single().values[2] as BeforeAfterDragHandler
        // The width and height are packed here as plain integers, not float bits, giving a 200 by
        // 40 node.
        val node = PointerInputNode(200L shl 32 or 40L)
        val body: suspend PointerScopeImpl.() -> Unit = { handler.invoke(this) }
        @Suppress("UNCHECKED_CAST")
        node.start(body as TwoArgFunction)
        // A null from makes the change a press because the pointer was not down before, and a null
        // to makes it a release; every position is at y 20.
        fun touch(from: Float?, to: Float?) = node.dispatch(ResultList(listOf(
            PointerChange(1L, 0L, packed(to ?: from!!, 20f), to != null, packed(from ?: to!!, 20f), from != null))))
        touch(null, 10f)
        touch(10f, 60f)
        touch(60f, 500f)
        touch(500f, null)
        // The slider starts at 0.25, and the move from 10 to 60 adds 50 / 200, which gives 0.5.
        // The move from 10 to 500 would give 0.5 + 2.2, which is clamped to 1. The press and the
        // release add no fractions.
        assertEquals(listOf(0.5f, 1f), fractions)
    }
}
