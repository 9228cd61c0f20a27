package unnamed

/** The ads SDK's show error codes as text for the log. */
object ErrorCodes {
    @JvmStatic fun describe(code: Int): String = when (code) {
        0 -> "0 internal error"
        1 -> "1 ad reused"
        2 -> "2 ad not ready"
        3 -> "3 app not in foreground"
        else -> code.toString()
    }
}
