package ads_mobile_sdk

import android.net.Network
import android.net.NetworkCapabilities
import kotlin.coroutines.Continuation
import kotlinx.coroutines.delay
import unnamed.callSuspend

/** Stand-in for the GMA SDK's connectivity tracker: a network change is taken after the given delay (nothing here reads it). */
class p22 {
    suspend fun a(delayMillis: Long, network: Network?, capabilities: NetworkCapabilities?, lost: Boolean) {
        delay(delayMillis)
    }

    @JvmName("aFrom")
    fun a(delayMillis: Long, network: Network?, capabilities: NetworkCapabilities?, lost: Boolean, cont: Continuation<*>): Any? =
        callSuspend(cont) { a(delayMillis, network, capabilities, lost) }
}
