package unnamed

/** The loaded interstitial may no longer show (activity gone or format no longer eligible). */
data class InterstitialEligibilityError(@JvmField val reason: String) : InterstitialOutcome
