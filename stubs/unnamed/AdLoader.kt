package unnamed

import ads_mobile_sdk.ai1
import ads_mobile_sdk.bh
import ads_mobile_sdk.bu1
import ads_mobile_sdk.lw2
import android.content.Context
import android.os.Handler
import android.os.Looper

/**
 * Stand-in for the GMA Next-Gen SDK's initialisation and ad loading (interstitial, rewarded,
 * app-open and native loads). After [initialize], a load for a non-blank unit id hands a stand-in
 * ad to the listener on the main thread; before it, or for a blank unit, the load fails. A test
 * makes every load fail with an error code by setting [failLoadsWith], and keeps each shown ad
 * open for [viewMillis] before it is dismissed.
 */
object AdLoader {
    @Volatile @JvmField var initialized = false
    @Volatile @JvmField var failLoadsWith: Int? = null
    @Volatile @JvmField var viewMillis = 0L

    @JvmStatic fun initialize(context: Context) {
        context.applicationContext
        initialized = true
    }

    @JvmStatic fun loadInterstitial(request: AdLoadRequest, listener: AdLoadListener<ai1>) = deliver(request, listener, ::ai1)

    @JvmStatic fun loadRewarded(request: AdLoadRequest, listener: AdLoadListener<lw2>) = deliver(request, listener, ::lw2)

    @JvmStatic fun loadAppOpen(request: AdLoadRequest, listener: AdLoadListener<bh>) = deliver(request, listener, ::bh)

    @JvmStatic fun load(request: AdLoadRequest, listener: AdLoadListener<bu1>) = deliver(request, listener, ::bu1)

    private fun <T> deliver(request: AdLoadRequest, listener: AdLoadListener<T>, make: (String) -> T) {
        // Codes as the SDK's: 0 internal error (not initialised), 1 invalid request (no unit).
        val code = failLoadsWith ?: if (!initialized) 0 else if (request.adUnitId.isBlank()) 1 else null
        Handler(Looper.getMainLooper()).post {
            if (code != null) listener.onAdFailedToLoad(AdLoadFailure(code)) else listener.onAdLoaded(make(request.adUnitId))
        }
    }
}
