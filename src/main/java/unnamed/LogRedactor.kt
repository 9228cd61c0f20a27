package unnamed

/** Keeps personal data and secrets out of logged event parts. */
object LogRedactor {
    // A long run with a digit or '-' in it; a run of letters and underscores alone is an error code, not a secret.
    private val SECRET = Regex("(?=[A-Za-z_]*[0-9\\-])[A-Za-z0-9_\\-]{24,}")

    /** Drops a URL's query and fragment and masks long tokens; blank text gives null. */
    @JvmStatic
    fun redact(text: String): String? {
        val trimmed = text.trim().substringBefore('?').substringBefore('#')
        return SECRET.replace(trimmed, "<redacted>").take(120).takeIf { it.isNotEmpty() }
    }

    @JvmStatic
    fun describeError(error: NetworkError): String = when (error) {
        is TimeoutError -> "timeout"
        is ConnectionError -> "network"
        is ServerError -> "device_rejected"
        is HttpStatusError -> "http"
        is InvalidPayloadError -> "invalid_payload"
    }
}
