package unnamed

/** How often a failed app-open load is tried again, and the wait before each new try (times the try number). */
class AdRetryPolicy(@JvmField val maxAttempts: Int, @JvmField val backoffMillis: Long)
