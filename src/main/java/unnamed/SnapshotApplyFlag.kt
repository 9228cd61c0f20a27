package unnamed

import java.util.concurrent.atomic.AtomicBoolean

/** Set while an apply of the global snapshot has been requested and not yet run. */
object SnapshotApplyFlag {
    @JvmField val pending = AtomicBoolean()
}
