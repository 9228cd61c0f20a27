package unnamed

/** Store steps run as suspend blocks: kind 2 reads the state, kind 0 counts a new collector. */
class StoreTask(private val store: LocalDataStore, completion: Any?, private val kind: Int) : suspend (Any?) -> Any? {
    override suspend fun invoke(receiver: Any?): Any? =
        if (kind == 2) store.readState() else store.collectors.incrementAndGet()
}
