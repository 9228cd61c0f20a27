package unnamed

/** What is known of one render task: its model, its backend endpoint and the states already reported. */
class TaskRecord(@JvmField val model: String?, @JvmField val endpoint: String?, @JvmField val states: Set<String>)
