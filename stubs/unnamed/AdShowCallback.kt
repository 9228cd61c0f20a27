package unnamed

/** Stand-in for the GMA Next-Gen SDK's app-open ad event callback. */
interface AdShowCallback {
    fun onShown()
    fun onDismissed()
    fun onPaidEvent(value: AdRevenue)
    fun onShowFailed(error: AdShowError)
}
