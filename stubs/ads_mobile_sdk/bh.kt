package ads_mobile_sdk

import kotlin.properties.Delegates
import kotlin.reflect.KProperty
import unnamed.AdShowCallback
import unnamed.AdShowError

/** Stand-in for the GMA Next-Gen SDK's app-open ad; [c] holds its event callback. */
class bh(adUnitId: String) : ov(adUnitId) {
    @JvmField val c = Delegates.observable<AdShowCallback?>(null) { _, _, _ -> }
    var callback by c

    override fun shown() {
        callback?.onShown()
    }

    override fun dismissed() {
        callback?.onDismissed()
    }

    override fun failed(error: AdShowError) {
        callback?.onShowFailed(error)
    }

    companion object {
        @JvmField val e = arrayOf<KProperty<*>>(bh::callback)
    }
}
