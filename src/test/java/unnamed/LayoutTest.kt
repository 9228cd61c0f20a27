/*
 * Checks that an IntrinsicMeasurePolicy gets its intrinsic sizes by measuring its children through
 * IntrinsicChildAdapter, and also checks VerticalCrossAxisAlignment offsets and how a placeable is
 * fitted into its constraints.
 */
package unnamed

import org.junit.Assert.assertEquals
import org.junit.Test

class LayoutTest {
    /** A column: as wide as its widest child, as tall as its children together. */
    private val column = object : IntrinsicMeasurePolicy {
        override fun measure(scope: LayoutScope, measurables: List<*>, constraints: Long): LayoutResult {
            val placed = measurables.map { (it as IntrinsicChildAdapter).measure(constraints) }
            return object : LayoutResult {
                override fun getWidth() = placed.maxOf { it.width }
                override fun getHeight() = placed.sumOf { it.height }
            }
        }
    }

    /** Text-like: min width is its longest word, max width its whole line; height is the lines it needs. */
    private class Text(val words: Int) : IntrinsicChild {
        override fun minIntrinsicWidth(height: Int) = 10
        override fun maxIntrinsicWidth(height: Int) = 10 * words
        /**
         * Lines needed are the ceiling of 10 × words / width, each 20 high; 5 words at width 20
         * need 3 lines, which is 60.
         */
        override fun minIntrinsicHeight(width: Int) = 20 * ((10 * words + width - 1) / width)
        override fun maxIntrinsicHeight(width: Int) = minIntrinsicHeight(width)
    }

    private val scope = object : IntrinsicScope {
        override fun getLayoutDirection() = LayoutFlow.Ltr
    }

    @Test
    fun intrinsicSizesComeFromTheMeasureOfTheLayout() {
        val children = listOf(Text(3), Text(5))
        // Max width is the widest child's max, 10 × 5 = 50, and min width is the widest min, 10.
        assertEquals(50, column.maxIntrinsicWidth(scope, children, 100))
        assertEquals(10, column.minIntrinsicWidth(scope, children, 100))
        // At width 20, Text(3) needs 2 lines and Text(5) needs 3, and the column sums them to 100.
        assertEquals(20 * 2 + 20 * 3, column.minIntrinsicHeight(scope, children, 20))
        // At width 50 both children fit on one line each.
        assertEquals(20 + 20, column.maxIntrinsicHeight(scope, children, 50))
    }

    @Test
    fun aChildIsAlignedAcrossTheRowByItsVerticalBias() {
        // Bias 1 puts the 20 px child at the end of 100, at 80, and bias 0 centres it at 40, for
        // either direction.
        assertEquals(80, VerticalCrossAxisAlignment(VerticalAligner(1f)).measureLayout(100, 20, LayoutFlow.Ltr, null, 0))
        assertEquals(40, VerticalCrossAxisAlignment(VerticalAligner(0f)).measureLayout(100, 20, LayoutFlow.Rtl, null, 0))
    }

    @Test
    fun aPlaceableIsClampedIntoItsConstraintsAndCentred() {
        val placeable = IntrinsicChildAdapter(Text(1), MinMax.Max, WidthHeight.Width, 0).measure(ConstraintsFactory.create(0, 0, 10))
        placeable.setSize(80L shl 32 or 10L)
        placeable.setScale(ConstraintsFactory.create(60, 40, 0))
        // A size of 80 by 10 fitted to these constraints becomes 60 by 10, and half of the 20 px
        // excess shows up as -10 in the high (x) half of offset.
        assertEquals(60 to 10, placeable.fitX to placeable.fitY)
        assertEquals(-10L shl 32, placeable.offset)
    }
}
