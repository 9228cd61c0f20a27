package unnamed

/** The rewarded ad was dismissed before any reward was earned. */
object RewardedDismissed : RewardedOutcome
