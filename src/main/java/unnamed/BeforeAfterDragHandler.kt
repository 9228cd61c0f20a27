package unnamed

import androidx.compose.ui.input.pointer.PointerInputEventHandler

/**
 * The before/after slider's drag handling: each horizontal move of a pressed pointer, dx px over the node's width,
 * moves the fraction by dx / width, kept within 0..max, and hands it to the latest onFractionChange.
 */
class BeforeAfterDragHandler(private val fraction: kr2, private val max: Float, private val onFractionChange: kr2) :
    PointerInputEventHandler {

    fun drag(dx: Float, width: Float) {
        val next = lj5.p(fraction.getValue() as Float + dx / width, 0f, max)
        @Suppress("UNCHECKED_CAST")
        (onFractionChange.getValue() as (Any?) -> Any?).invoke(next)
    }

    /** Reads the pointer events of its scope for as long as the handler runs. */
    override suspend fun invoke(scope: Any?): Any? {
        val pointers = scope as PointerScopeImpl
        while (true) {
            val width = (pointers.node.bounds ushr 32).toInt().toFloat()
            for (change in pointers.awaitEvent().changes) {
                val dx = VelocityMath.x(change.position) - VelocityMath.x(change.previousPosition)
                if (change.pressed && change.previousPressed && dx != 0f) drag(dx, width)
            }
        }
    }
}
