package unnamed

/** The single result of one interstitial show request. */
sealed interface InterstitialOutcome
