package unnamed

/** The render progress screen's view model. */
class ProgressViewModel(private val analytics: EventLogger) {
    fun analytics(): EventLogger = analytics
}
