package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

object SnapshotFlows {
    /** The value of [block], read now and after each applied snapshot, when it changed. */
    @JvmStatic
    fun snapshotFlow(block: () -> Any?): Flow<Any?> = GlobalSnapshots.applied.map { block() }.distinctUntilChanged()
}
