package unnamed

/** Kind 7: drops a cancelled bring-into-view request from its queue; kind 9: drags by each packed delta. */
class CapturingHandler(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (kind == 7) {
            (first as ScrollableContentNode.RequestQueue).requests.remove(second)
        } else {
            val delta = value as Long
            val node = second as DraggableNode
            (first as MutationScope).dragBy(if (node.orientation == Axis.Vertical) VelocityMath.y(delta) else VelocityMath.x(delta))
        }
    }
}
