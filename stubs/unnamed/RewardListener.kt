package unnamed

/** Stand-in for the GMA Next-Gen SDK's user-earned-reward listener. */
interface RewardListener {
    fun onRewardEarned(rewardItem: RewardInfo)
}
