package unnamed

/** Whether each ad format may show now, and with which unit, from the ad settings of the remote config. */
class AdProvider(@JvmField val configSource: AdConfigSource, @JvmField val sdk: AdsSdk) {

    /** AdAvailable(unit) when ads are on, the format's kind is active and has a unit id; else AdUnavailable(reason). */
    fun lookup(format: AdFormat, kind: AdKind): Any {
        val ads = configSource.latest() ?: return AdUnavailable(AdUnavailable.Reason.ConfigMissing)
        if (!ads.adsEnabled) return AdUnavailable(AdUnavailable.Reason.AdsDisabled)
        val (active, unitId) = when (kind) {
            AdKind.AppOpen -> ads.openAppActive to ads.openAppAdId
            AdKind.Interstitial -> ads.interstitialActive to ads.interstitialAdId
            AdKind.Rewarded -> ads.rewardActive to ads.rewardAdId
            AdKind.Native -> ads.nativeActive to ads.nativeAdId
            AdKind.Banner -> ads.bannerActive to ads.bannerAdId
        }
        return when {
            !active -> AdUnavailable(AdUnavailable.Reason.FormatDisabled)
            unitId.isBlank() -> AdUnavailable(AdUnavailable.Reason.NoAdUnit)
            else -> AdAvailable(unitId)
        }
    }

    /** Whether the format may still show an ad of this unit (the settings can change while an ad loads). */
    fun isEligible(format: AdFormat, adUnitId: String): Boolean =
        (lookup(format, format.kind) as? AdAvailable)?.adUnitId == adUnitId
}
