package unnamed

/** Log labels for device-session results. */
object TrustLevels {
    /** The server's code when it gave one, else the kind of error. */
    fun errorLabel(error: NetworkError): String =
        SharedHelpers.getErrorCode(error)?.lowercase() ?: LogRedactor.describeError(error)

    fun label(trustLevel: String): String =
        trustLevel.trim().lowercase().replace(Regex("[^a-z0-9]+"), "_").ifEmpty { "unknown" }
}
