package ads_mobile_sdk

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

/** Stand-in for the GMA Next-Gen SDK's native ad: a plain test ad for its unit (headline d, body f, call to action g, advertiser h, media p). */
class bu1(adUnitId: String) {
    @JvmField val d: String? = "Test ad"
    @JvmField val f: String? = "Stand-in native ad for $adUnitId"
    @JvmField val g: String? = "Open"
    @JvmField val h: String? = "Ads stand-in"
    @JvmField val p: Drawable = ColorDrawable(Color.rgb(0x3D, 0x5A, 0x80))
}
