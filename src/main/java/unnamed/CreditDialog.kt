package unnamed

/** The "not enough coins" dialog: the feature, the balance, the cost, whether a rewarded ad can add coins. */
data class CreditDialog(
    val definition: FeatureRegistry.Definition,
    val balance: Int,
    val cost: Int,
    val rewardedAvailable: Boolean,
    val message: String? = null,
)
