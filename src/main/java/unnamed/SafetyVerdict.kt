package unnamed

/** The backend's safety check of an uploaded photo. */
sealed interface SafetyVerdict

object SafetyPassed : SafetyVerdict

object SafetyRejected : SafetyVerdict

data class SafetyCheckFailed(val error: NetworkError) : SafetyVerdict
