package unnamed

/** A scrollable node: its scroll scope scrolls through the scope of the mutation in progress. */
class ScrollingNode {
    @JvmField var mutationScope = MutationScope { }
    @JvmField val scrollScope = ScrollingScope { mutationScope.dragBy(it) }
}
