package unnamed

/**
 * The touch-slop callback of a drag: consumes the change and keeps the amount past the slop in
 * [overSlop] (an [OffsetBox] for kind 0, a Float along the axis for kind 1).
 */
class DragLambda(@JvmField val overSlop: FloatHolder, kind: Int) : TwoArgFunction {
    override fun invoke(change: Any?, over: Any?): Any? {
        (change as PointerChange).consume()
        overSlop.element = over
        return Unit
    }
}
