package unnamed

/** The rewarded ad was not requested: unavailable format, activity or overlay gate. */
class RewardedNotShown(reason: String) : RewardedError(reason)
