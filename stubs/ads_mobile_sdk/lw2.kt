package ads_mobile_sdk

import kotlin.properties.Delegates
import kotlin.reflect.KProperty
import unnamed.AdShowError
import unnamed.RewardedAdCallback

/** Stand-in for the GMA Next-Gen SDK's rewarded ad; [c] holds its event callback, b.j().n its reward listener. */
class lw2(adUnitId: String) : ov(adUnitId) {
    @JvmField val c = Delegates.observable<RewardedAdCallback?>(null) { _, _, _ -> }
    var callback by c

    override fun shown() {
        callback?.onImpression()
    }

    override fun dismissed() {
        callback?.onDismissed()
    }

    override fun failed(error: AdShowError) {
        callback?.onFailedToShow(error)
    }

    companion object {
        @JvmField val e = arrayOf<KProperty<*>>(lw2::callback)
    }
}
