package unnamed

/** What the studio screen shows: idle, a render in progress, or the finished result. */
data object IdleStatus

data object DoneStatus

data class WorkingStatus(val progress: Int, val message: String)
