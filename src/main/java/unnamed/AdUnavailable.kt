package unnamed

/** A format that may not show now, and why. */
data class AdUnavailable(@JvmField val reason: Reason) {
    enum class Reason { ConfigMissing, AdsDisabled, FormatDisabled, NoAdUnit }
}
