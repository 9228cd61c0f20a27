package unnamed

/** Static helpers merged into one holder: the ads SDK's error codes and a message builder. */
object h25 {
    enum class ErrorCode(@JvmField val a: Int) { INTERNAL_ERROR(0), INVALID_REQUEST(1), NETWORK_ERROR(2), NO_FILL(3) }

    @JvmStatic fun _a_2(code: Int): ErrorCode = ErrorCode.entries.first { it.a == code }

    @JvmStatic fun n(first: Int, second: Int, prefix: String, middle: String, suffix: String): StringBuilder =
        StringBuilder(prefix).append(first).append(middle).append(second).append(suffix)
}
