package unnamed

/** The rewarded ad was dismissed after the reward was earned. */
data class RewardedCompleted(@JvmField val reward: RewardInfo) : RewardedOutcome
