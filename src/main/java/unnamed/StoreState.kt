package unnamed

/** What a [LocalDataStore] holds: not read yet, data of some version, a failed read, or closed. */
sealed class StoreState

object StoreUninitialized : StoreState()

class StoreData(@JvmField val value: Any?, @JvmField val version: Int) : StoreState()

class StoreReadFailure(@JvmField val error: Throwable) : StoreState()

class StoreFinal(@JvmField val error: Throwable) : StoreState()
