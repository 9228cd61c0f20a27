package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the latest value: updateState(expected, value) sets it when expected is null or is the
 * current value.
 */
class StateHolders<T>(initial: T) {
    private val state = MutableStateFlow(initial)

    fun getValue(): T = state.value

    fun updateState(expected: T?, value: T): Boolean {
        if (expected == null) {
            state.value = value
            return true
        }
        return state.compareAndSet(expected, value)
    }

    companion object {
        @JvmStatic
        fun <T> create(initial: T): StateHolders<T> = StateHolders(initial)
    }
}
