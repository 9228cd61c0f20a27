package unnamed

/** Hands a value to each of its listeners. */
class ValueDispatcher(@JvmField val listeners: List<(Any) -> Unit>) {
    companion object {
        @JvmStatic fun dispatch(dispatcher: ValueDispatcher, value: Any, options: DispatchOptions) {
            dispatcher.listeners.forEach { it(value) }
        }
    }
}
