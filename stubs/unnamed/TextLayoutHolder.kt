package unnamed

import android.text.Layout

/**
 * Stand-in for Compose's text layout over an android.text.Layout: line ends and horizontal positions, where an
 * upstream offset at the start of a line is placed at the end of the line before it.
 */
class TextLayoutHolder(@JvmField val layout: Layout) {
    fun getLineEnd(line: Int): Int = layout.getLineEnd(line)

    fun getPrimaryHorizontal(offset: Int, upstream: Boolean): Float =
        lineEndX(offset, upstream) ?: layout.getPrimaryHorizontal(offset)

    fun getSecondaryHorizontal(offset: Int, upstream: Boolean): Float =
        lineEndX(offset, upstream) ?: layout.getSecondaryHorizontal(offset)

    private fun lineEndX(offset: Int, upstream: Boolean): Float? {
        val line = SharedUtils.lineForOffset(layout, offset, upstream)
        if (line == layout.getLineForOffset(offset)) return null
        return if (layout.getParagraphDirection(line) == Layout.DIR_RIGHT_TO_LEFT) layout.getLineLeft(line)
        else layout.getLineRight(line)
    }
}
