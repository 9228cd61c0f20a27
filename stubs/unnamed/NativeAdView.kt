package unnamed

import ads_mobile_sdk.bu1
import android.content.Context
import android.view.View
import android.widget.FrameLayout

/** Stand-in for the GMA Next-Gen SDK's native ad view: it holds the asset views and the ad bound to them. */
class NativeAdView(context: Context) : FrameLayout(context) {
    var headlineView: View? = null
    var bodyView: View? = null
    var advertiserView: View? = null
    var callToActionView: View? = null
    var nativeAd: bu1? = null
        private set

    /** Registers the ad with the view; the caller has already put its media into [media]. */
    fun bindNativeAd(ad: bu1, media: MediaView) {
        nativeAd = ad
    }
}
