package unnamed

/** Stand-in for the GMA Next-Gen SDK's reward item. */
class RewardInfo(@JvmField val amount: Int, @JvmField val type: String)
