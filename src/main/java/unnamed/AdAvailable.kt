package unnamed

/** A format that may show now, with its configured ad unit. */
data class AdAvailable(@JvmField val adUnitId: String)
