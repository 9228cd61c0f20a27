/*
 * Holds one float value. Built from a layout holder, it caches a primary or secondary horizontal
 * position keyed by offset and position variant. Built from a delta lambda, accumulate adds the
 * lambda's results to that float. getLineHeight needs the layout constructor and accumulate needs
 * the lambda one, since each casts the text field.
 */
package unnamed

class LineHeightCache {
    var lineHeight: Float = 0f
    var key: Int
    val text: Any

    constructor(key: Int, text: DeltaLambda) {
        this.key = key
        this.text = text
    }

    constructor(text: TextLayoutHolder) {
        this.text = text
        // The key -1 matches no key computed for a non-negative offset, so the first lookup
        // computes.
        key = -1
    }

    fun getLineHeight(upstream: Boolean, cache: Boolean, primary: Boolean, offset: Int): Float {
        val layout = text as TextLayoutHolder
        // Variants are 0 for primary at a line edge, 1 for primary elsewhere, 2 for secondary at
        // an edge and 3 for secondary elsewhere. The edge is only tested when upstream is true.
        var variant = 1
        val atLineEdge = if (upstream) {
            val line = SharedUtils.lineForOffset(layout.layout, offset, upstream)
            val lineStart = layout.layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)
            offset == lineStart || offset == lineEnd
        } else {
            false
        }
        if (primary) {
            if (atLineEdge) {
                variant = 0
            }
        } else {
            variant = if (atLineEdge) 2 else 3
        }
        // The cache key packs the offset together with the position variant.
        val newKey = offset * 4 + variant
        // Offset 5, secondary and not at an edge gives key 23.
        if (key == newKey) {
            return lineHeight
        }
        val value = if (primary) {
            layout.getPrimaryHorizontal(offset, upstream)
        } else {
            layout.getSecondaryHorizontal(offset, upstream)
        }
        // With cache false the value is computed without replacing the stored entry.
        if (cache) {
            key = newKey
            lineHeight = value
        }
        return value
    }

    suspend fun accumulate(delta: Float) {
        val result = (text as DeltaLambda).invoke(delta)
        lineHeight += (result as Number).toFloat()
    }
}
