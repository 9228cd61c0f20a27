package unnamed

/** Sends the ad events (request, show, impression, dismissal, failure...) to the app's analytics with the format's key. */
class AdEventLogger(private val events: EventLogger) {
    fun log(name: String, format: AdFormat, detail: String?) {
        val params = mutableMapOf<String, Any>("format" to format.key)
        if (detail != null) params["detail"] = detail
        events.logEvent(name, params)
    }

    fun logEvent(name: String, format: AdFormat, detail: String?) = log(name, format, detail)

    fun logDismissed(format: AdFormat) = log("ad_dismissed", format, null)

    fun logFailure(format: AdFormat, reason: String) = log("ad_failed", format, reason)
}
