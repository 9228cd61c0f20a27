package unnamed

object ContextTasks {
    /** The frame task that only hands on the frame time. */
    val defaultTask: (Long) -> Any? = { frameTimeNanos -> frameTimeNanos }
}
