package unnamed

/** One read of a store's file (DataStore's read scope): the stored value, or the default when there is none. */
interface DataSource {
    suspend fun readOrDefault(): Any?

    fun close()
}
