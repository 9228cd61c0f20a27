package unnamed

/** True for data no newer than [start], which a reader has already seen. */
class StateFilter(private val start: StoreState, completion: Any?, kind: Int) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean =
        state is StoreData && start is StoreData && state.version <= start.version
}
