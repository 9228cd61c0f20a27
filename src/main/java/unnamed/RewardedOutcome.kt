package unnamed

/** The single result of one rewarded show request. */
sealed interface RewardedOutcome
