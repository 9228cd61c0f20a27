/*
 * Creates a MutableStateFlow holding the given initial value.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

object StateFactory {
    fun <T> create(initial: T): MutableStateFlow<T> = MutableStateFlow(initial)
}
