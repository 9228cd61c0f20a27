package ads_mobile_sdk

import android.net.Network
import android.net.NetworkCapabilities
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import unnamed.callSuspend

/** Stand-in for the GMA SDK's connectivity tracker: after the given delay it keeps the latest network and its capabilities. */
class p22 {
    @Volatile @JvmField var network: Network? = null
    @Volatile @JvmField var capabilities: NetworkCapabilities? = null
    @Volatile @JvmField var lost = false

    suspend fun a(delayMillis: Long, network: Network?, capabilities: NetworkCapabilities?, lost: Boolean) {
        delay(delayMillis)
        this.network = network
        this.capabilities = capabilities
        this.lost = lost
    }

    @JvmName("aFrom")
    fun a(delayMillis: Long, network: Network?, capabilities: NetworkCapabilities?, lost: Boolean, cont: Continuation<*>): Any? =
        callSuspend(cont) { a(delayMillis, network, capabilities, lost) }
}
