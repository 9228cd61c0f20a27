package unnamed

/** Kind 1: the "keep editing" action's default completion, which does nothing. */
class IndexedCallback(kind: Int) : () -> Unit {
    override fun invoke() {}
}
