package unnamed

import kotlinx.coroutines.flow.Flow

/** Update notifications of a store's file. */
typealias FlowSource = Flow<Unit>

/** Coordinates the writers of one store (DataStore's coordinator): its version count and its lock. */
interface SharedCounter {
    val context: FlowSource

    suspend fun getCount(): Int

    suspend fun incrementCount(): Int

    suspend fun <T> runSuspend(block: suspend () -> T): T

    suspend fun <T> withLock(block: suspend (Boolean) -> T): T
}
