package unnamed

/** The rewarded ad failed to load or show, timed out or was not requested; reason is the event detail. */
open class RewardedError(@JvmField val reason: String) : RewardedOutcome {
    override fun toString() = "${javaClass.simpleName}($reason)"
}
