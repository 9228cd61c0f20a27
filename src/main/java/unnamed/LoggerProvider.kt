package unnamed

/** Hands out the app's crash logger. */
interface LoggerProvider {
    val logger: CrashlyticsLogger
}
