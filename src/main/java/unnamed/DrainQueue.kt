package unnamed

/** The actions a store runs against its data before its first read (DataStore's init tasks). */
class DrainQueue(@JvmField var pendingActions: List<suspend (DrainScope) -> Any?>?)
