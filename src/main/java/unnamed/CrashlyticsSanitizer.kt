package unnamed

/** Keeps crash keys to a known set and scrubs values and messages of personal data before they reach Crashlytics. */
object CrashlyticsSanitizer {
    @JvmField
    val allowedKeys: Set<String> = setOf("app_version", "build_type", "exception_type", "last_non_fatal", "task_endpoint", "task_state", "active_feature")

    private val EMAIL = Regex("[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}")
    private val LONG_NUMBER = Regex("\\d{7,}")
    private val TOKEN = Regex("(?=[A-Za-z_]*[0-9\\-])[A-Za-z0-9_\\-]{32,}") // error codes (letters and underscores) stay

    /** "Task Endpoint" -> "task_endpoint"; null when nothing is left. */
    @JvmStatic
    fun normalizeKey(key: String): String? =
        key.trim().lowercase().replace(Regex("[^a-z0-9]+"), "_").trim('_').takeIf { it.isNotEmpty() }?.take(64)

    @JvmStatic
    fun sanitizeValue(value: String): Any? = sanitizeMessage(value)?.take(100)

    @JvmStatic
    fun sanitizeMessage(message: String): String? {
        val scrubbed = TOKEN.replace(LONG_NUMBER.replace(EMAIL.replace(message.trim(), "<email>"), "<number>"), "<token>")
        return scrubbed.takeIf { it.isNotBlank() }?.take(1000)
    }
}
