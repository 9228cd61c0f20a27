package unnamed

/** What the background render worker uses, taken from the app's graph. */
class WorkerDeps(graph: AppGraph) {
    val reservations = graph.renderTracker
    val clockPrefs = graph.clockPreferences
    val workRunner = graph.renderApi
    val renderCache = graph.renderCache
    val usageTracker = graph.assetLoader
    val taskReporter = graph.taskReporter
    val notifyFlag = graph.renderNotifier
    val notifier = graph.renderNotifier
    val analytics = graph.eventLogger
    val apiClient = graph.apiClient
    val coinStore = graph.creditWallet
    val logger = graph.logger
}
