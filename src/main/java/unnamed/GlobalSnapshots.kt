package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** The global state snapshot: writes mark objects modified, and [advance] applies them for observers. */
object GlobalSnapshots {
    @JvmField val lock = Any()
    @JvmField val current = Snapshot()
    /** Counts applied snapshots; observers re-read their state on each. */
    @JvmField val applied = MutableStateFlow(0)

    class Snapshot {
        @JvmField val modified: MutableSet<Any> = HashSet()
    }

    @JvmStatic
    fun advance() {
        synchronized(lock) { current.modified.clear() }
        applied.value = applied.value + 1
    }
}
