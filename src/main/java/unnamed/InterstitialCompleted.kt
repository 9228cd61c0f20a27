package unnamed

/** The interstitial was shown and dismissed. */
object InterstitialCompleted : InterstitialOutcome
