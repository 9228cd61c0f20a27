package unnamed

/** Store steps, as the (receiver, continuation) functions suspend blocks compile to; neither suspends. Kind 2 reads the state, kind 0 counts a new collector. */
class StoreTask(private val store: LocalDataStore, completion: Any?, private val kind: Int) : (Any?, Any?) -> Any? {
    override fun invoke(receiver: Any?, cont: Any?): Any? =
        if (kind == 2) store.readState() else store.collectors.incrementAndGet()
}
