package unnamed

/** Ends an app-open show with whether the ad was shown. */
fun interface ShowCompletion {
    fun complete(shown: Boolean)
}
