package unnamed

/** Stand-in for the GMA Next-Gen SDK's rewarded-ad event callback (the same events as an interstitial's). */
open class RewardedAdCallback : AdCallback()
