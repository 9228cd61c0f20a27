package unnamed

/** Stand-in for the GMA Next-Gen SDK's interstitial event callback: every event does nothing unless overridden. */
open class AdCallback {
    open fun onImpression() {}
    open fun onRevenue(revenue: AdRevenue) {}
    open fun onClicked() {}
    open fun onDismissed() {}
    open fun onFailedToShow(error: AdShowError) {}
}
