package unnamed

/** The interstitial failed to load or show, or timed out; reason is the event detail. */
data class InterstitialError(@JvmField val reason: String) : InterstitialOutcome
