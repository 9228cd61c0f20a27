package unnamed

import kotlinx.coroutines.DisposableHandle

/** Kind 2 reads a state; kind 13 disposes a registration. */
class CapturingBlock(private val target: Any?, private val kind: Int) : () -> Any? {
    override fun invoke(): Any? =
        if (kind == 2) (target as ObservableState).getValue() else (target as DisposableHandle).dispose()
}
