package unnamed

import android.text.Layout

object SharedUtils {
    /** The line of an offset; upstream, an offset that starts a line belongs to the end of the line before. */
    @JvmStatic
    fun lineForOffset(layout: Layout, offset: Int, upstream: Boolean): Int {
        val line = layout.getLineForOffset(offset)
        return if (upstream && line > 0 && offset == layout.getLineStart(line)) line - 1 else line
    }
}
