package unnamed

/** Stand-in for the GMA Next-Gen SDK's ad load callback. */
interface AdLoadListener<T> {
    fun onAdLoaded(ad: T)
    fun onAdFailedToLoad(error: AdLoadFailure)
}
