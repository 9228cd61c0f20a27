package unnamed

/** The app's ad placements: each has a kind and a key used in the ad events. */
enum class AdFormat(@JvmField val kind: AdKind, @JvmField val key: String) {
    AppOpen(AdKind.AppOpen, "app_open"),
    PostGenerateInterstitial(AdKind.Interstitial, "post_generate_interstitial"),
    ZeroCreditRewarded(AdKind.Rewarded, "zero_credit_rewarded"),
    ResultBanner(AdKind.Banner, "result_banner"),
    ProgressNative(AdKind.Native, "progress_native"),
}
