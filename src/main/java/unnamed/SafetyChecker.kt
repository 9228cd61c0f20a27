package unnamed

/** The backend's safety check of an uploaded photo. */
interface SafetyChecker {
    suspend fun checkImage(url: String): SafetyVerdict
}
