package unnamed

/** A read-only view of a state holder. */
class ReadOnlyStateHolder<T>(private val holder: StateHolders<T>) {
    val value: T get() = holder.getValue()
}
