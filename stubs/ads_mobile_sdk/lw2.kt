package ads_mobile_sdk

import kotlin.reflect.KProperty

/**
 * Stand-in for the GMA Next-Gen SDK's rewarded ad: it reports the interstitial stand-in's events to
 * its callback (a RewardedAdCallback set through [c]); b.j().n is its reward listener.
 */
class lw2(adUnitId: String) : ai1(adUnitId) {
    companion object {
        @JvmField val e = arrayOf<KProperty<*>>(lw2::callback)
    }
}
