package ads_mobile_sdk

import kotlin.properties.Delegates
import kotlin.reflect.KProperty
import unnamed.AdCallback
import unnamed.AdShowError

/** Stand-in for the GMA Next-Gen SDK's interstitial ad (and the base of the rewarded one, lw2); [c] holds its event callback. */
open class ai1(adUnitId: String) : ov(adUnitId) {
    @JvmField val c = Delegates.observable<AdCallback?>(null) { _, _, _ -> }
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
        @JvmField val e = arrayOf<KProperty<*>>(ai1::callback)
    }
}
