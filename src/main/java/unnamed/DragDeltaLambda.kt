package unnamed

/**
 * Hands each drag change to onDrag with its movement (an [OffsetBox] for kind 0, the x movement as
 * a Float for kind 1), then consumes it.
 */
class DragDeltaLambda(@JvmField val onDrag: TwoArgFunction, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(change: Any?): Any? {
        change as PointerChange
        val dx = VelocityMath.x(change.position) - VelocityMath.x(change.previousPosition)
        val dy = VelocityMath.y(change.position) - VelocityMath.y(change.previousPosition)
        onDrag.invoke(change, if (kind == 0) OffsetBox(packOffset(dx, dy)) else dx)
        change.consume()
        return Unit
    }
}
