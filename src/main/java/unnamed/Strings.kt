package unnamed

object Strings {
    @JvmStatic
    fun concat(vararg parts: String?): String = parts.joinToString("") { it ?: "null" }

    /** A coarse bucket of a duration in ms after [prefix], e.g. "ahead_lt_10s". */
    @JvmStatic
    fun label(ms: Long, prefix: String): String = prefix + when {
        ms < 1_000L -> "lt_1s"
        ms < 10_000L -> "lt_10s"
        ms < 60_000L -> "lt_1m"
        ms < 600_000L -> "lt_10m"
        else -> "gte_10m"
    }
}
