package unnamed

import android.util.Log

/**
 * The app's analytics events, written to the log under the tag "EventLogger".
 */
class EventLogger {
    fun logEvent(name: String, params: Map<String, *> = emptyMap<String, Any>()) {
        Log.i("EventLogger", if (params.isEmpty()) name else "$name $params")
    }

    fun log(name: String, params: Map<String, *>) = logEvent(name, params)

    companion object {
        @JvmStatic
        fun log(logger: EventLogger, name: String) = logger.logEvent(name)
    }
}
