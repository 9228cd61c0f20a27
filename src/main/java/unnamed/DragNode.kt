package unnamed

/** A one-axis drag's state: its axis and the amount dragged since it started. */
class DragNode(@JvmField val orientation: Axis = Axis.Horizontal) {
    @JvmField val accumulator = FloatBox(0f)
}
