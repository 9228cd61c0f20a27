package unnamed

/**
 * The ad settings of the remote config: which formats are on, their ad unit ids, how many renders
 * pass between interstitials, how long the app-open ad may take to load, and the test devices.
 */
class AdsConfig(
    @JvmField val adsEnabled: Boolean,
    @JvmField val openAppActive: Boolean,
    @JvmField val bannerActive: Boolean,
    @JvmField val interstitialActive: Boolean,
    @JvmField val nativeActive: Boolean,
    @JvmField val rewardActive: Boolean,
    @JvmField val openAppAdId: String,
    @JvmField val bannerAdId: String,
    @JvmField val interstitialAdId: String,
    @JvmField val nativeAdId: String,
    @JvmField val rewardAdId: String,
    @JvmField val interstitialInterval: Int,
    @JvmField val openAppTimeout: Long,
    @JvmField val testDeviceIds: List<String>,
) {
    companion object {
        // No ads until a config turns them on.
        @JvmField
        val DEFAULT = AdsConfig(false, false, false, false, false, false, "", "", "", "", "", 1, 5000L, emptyList())
    }
}
