package ads_mobile_sdk

import unnamed.AsyncLock

/** Stand-in for a GMA SDK cached value: [j] is refreshed from [b] under the lock [h]; [k] is a pending refresh. */
class sr(private val compute: () -> Any?) {
    @JvmField val h = AsyncLock()
    @JvmField var j: Any? = null
    @JvmField var k: Any? = null

    fun b(): Any? = compute()
}
