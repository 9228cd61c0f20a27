package unnamed

/** True while the store is not closed. */
class StatePredicate(kind: Int, arity: Int, completion: Any?) : suspend (Any?) -> Boolean {
    override suspend fun invoke(state: Any?): Boolean = state !is StoreFinal
}
