package unnamed

/** Stand-in for the GMA Next-Gen SDK's paid-event value. */
class AdRevenue(@JvmField val valueMicros: Long, @JvmField val currencyCode: String)
