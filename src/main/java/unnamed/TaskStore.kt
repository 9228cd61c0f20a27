package unnamed

/** The render tasks' recorded states, by task id, for this process. */
class TaskStore {
    @JvmField val lock = Any()
    private val records = LinkedHashMap<String, TaskRecord>()

    fun records(): Map<String, TaskRecord> = records

    fun save(record: TaskRecord, id: String) {
        synchronized(lock) { records[id] = record }
    }
}
