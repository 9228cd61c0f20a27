package unnamed

/** Crash keys the app sets on Crashlytics reports. */
enum class CrashKey(@JvmField val keyName: String) {
    ActiveFeature("active_feature"),
    TaskEndpoint("task_endpoint"),
    TaskState("task_state"),
}
