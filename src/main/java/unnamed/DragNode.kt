package unnamed

/** A one-axis drag's state: the amount dragged since it started. */
class DragNode {
    @JvmField val accumulator = FloatBox(0f)
}
