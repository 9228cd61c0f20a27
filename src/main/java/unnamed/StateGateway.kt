package unnamed

import kotlinx.coroutines.Deferred

/** A store's file as its initialisation sees it (DataStore's storage and coordinator). */
interface StateGateway {
    /** Reads the stored value; [locked] tells that the caller holds the write lock. */
    suspend fun load(locked: Boolean): StepResult

    suspend fun save(value: Any?)

    /** The store's version count. */
    fun counter(): Deferred<Int>
}
