package unnamed

/** Scrolls by each delta it is given. */
class CapturingAction(kind: Int, private val scope: ScrollingScope, node: ScrollingNode) : (Any?) -> Unit {
    override fun invoke(delta: Any?) = scope.scrollBy(delta as Float)
}
