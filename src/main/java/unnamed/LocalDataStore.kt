/*
 * Keeps the state in a StateFlow that starts uninitialized and becomes StoreData at version 0 on
 * the first read. applyUpdate passes the current value to a message's transform. It publishes a
 * new StoreData, one version higher, only when the result differs, and completes the message's
 * deferred with the result or the error. Once the state is a read failure or final, each later
 * update fails with that state's error.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * An in-memory data store: reads start from [initialValue], and updates are queued as
 * [UpdateMessage]s that one consumer ([ActorTask]) applies in order.
 */
class LocalDataStore(@JvmField val scope: CoroutineScope, private val initialValue: Any?) {
    @JvmField val stateHolder = StateHolder()
    @JvmField val actor = Actor(this, scope)
    @JvmField val collectors = AtomicInteger()

    class StateHolder {
        @JvmField val value: MutableStateFlow<Any?> = MutableStateFlow(StoreUninitialized)

        fun currentState(): StoreState = value.value as StoreState
    }

    class Actor(@JvmField val store: LocalDataStore, @JvmField val scope: CoroutineScope) {
        /**
         * Unlimited capacity, so sending an update does not wait for it to be applied.
         */
        @JvmField val channel = MessageChannel(Channel(Channel.UNLIMITED))
        @JvmField val counter = ValueBox()
    }

    /** The current state, reading the initial value on first use. */
    fun readState(): StoreState {
        // compareAndSet replaces only the uninitialized marker, so concurrent first reads agree
        // and a later state is never overwritten.
        stateHolder.value.compareAndSet(StoreUninitialized, StoreData(initialValue, 0))
        return stateHolder.currentState()
    }

    @Suppress("UNCHECKED_CAST")
    suspend fun applyUpdate(message: UpdateMessage) {
        try {
            val current = readState()
            if (current !is StoreData) {
                // A read failure carries its own error; any other state that is not data is taken
                // as final.
                throw (current as? StoreReadFailure)?.error ?: (current as StoreFinal).error
            }
            val updated = (message.transform as suspend (Any?) -> Any?)(current.value)
            // An equal result publishes nothing and the version stays the same; for example,
            // version 3 stays 3.
            if (updated != current.value) {
                stateHolder.value.value = StoreData(updated, current.version + 1)
            }
            // The caller gets the transform's result even when nothing was published.
            message.deferred.complete(updated)
        } catch (e: Throwable) {
            // Errors from the state or the transform go to the waiting caller rather than out of
            // applyUpdate.
            message.deferred.completeExceptionally(e)
        }
    }
}
