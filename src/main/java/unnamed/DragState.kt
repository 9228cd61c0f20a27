package unnamed

import kotlinx.coroutines.sync.Mutex

/** A draggable's state: each delta goes to [onDelta]; one drag runs at a time. */
class DragState(onDelta: (Float) -> Unit) {
    @JvmField val dragging = Flag()
    @JvmField val mutex = Mutex()
    @JvmField val dragScope = MutationScope(onDelta)

    class Flag {
        @Volatile
        @JvmField
        var value = false

        fun setValue(value: Boolean) {
            this.value = value
        }
    }
}
