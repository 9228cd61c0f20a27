package unnamed

/** A store's value as read (DataStore's Data): the value, its hash and the version it was read at. */
data class StepResult(@JvmField val value: Any?, @JvmField val hash: Int, @JvmField val version: Int)
