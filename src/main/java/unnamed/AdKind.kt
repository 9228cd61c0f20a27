package unnamed

/** The kind of ad a format shows; the remote config switches kinds on and gives each its unit id. */
enum class AdKind {
    AppOpen, Interstitial, Rewarded, Native, Banner
}
