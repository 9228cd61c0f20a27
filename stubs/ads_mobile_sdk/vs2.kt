package ads_mobile_sdk

import unnamed.AsyncLock

/** Stand-in for a GMA SDK refresher: the handle [h], read under the lock [e], is refreshed. */
class vs2(@JvmField var h: Refresh) {
    @JvmField val e = AsyncLock()

    fun interface Refresh {
        fun refresh()
    }
}
