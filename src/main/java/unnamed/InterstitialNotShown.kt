package unnamed

/** The interstitial was not requested: unavailable format, interval, activity or overlay gate. */
data class InterstitialNotShown(@JvmField val reason: String) : InterstitialOutcome
