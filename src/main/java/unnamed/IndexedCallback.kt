package unnamed

/** Kind 1: the "keep editing" action's default completion, which does nothing. */
class IndexedCallback(private val kind: Int) : () -> Unit {
    override fun invoke() {}
}
