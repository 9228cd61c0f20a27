package unnamed

import android.app.Activity
import android.content.Context
import com.mitefen.aifaceagingandchanger.MiteFenApplication
import java.time.Clock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The app's object graph: the one set of long-lived classes that the application creates at start
 * and that the activity, the view models and the background worker read.
 */
class AppGraph(val context: Context) : LoggerProvider {
    val galleryExporter = GalleryExporter(context)
    override val logger = CrashlyticsLogger()
    val eventLogger = EventLogger()
    val errorLog = ErrorLog(logger)
    val httpClient = NetworkUtils.httpClient()
    val jsonHttpClient = JsonHttpClient(httpClient)
    val networkLogger = CrashlyticsNetworkLogger(CloseableCoroutine(this))
    val deviceSessionClient = DeviceSessionClient(context, jsonHttpClient, KeystoreAttestor(), networkLogger)
    val clockPreferences = ClockPreferences(context, jsonHttpClient)
    val clockSyncManager = ClockSyncManager(clockPreferences, deviceSessionClient, networkLogger)
    val apiClient = ProtectedApiClient(context, httpClient, clockPreferences, deviceSessionClient, RetryPolicy(clockSyncManager, networkLogger), networkLogger)
    val uploadRepository = UploadRepository(apiClient, jsonHttpClient)

    val configFetcher = ConfigFetcher(apiClient, RemoteConfigParser(), FeatureConfigReader(), eventLogger)

    /** The last remote config that passed every check; null until one has loaded. */
    @Volatile var config: ConfigSnapshot? = null

    /** Fetches the remote config (MainActivity does at launch); one that passes every check becomes [config]. */
    suspend fun loadConfig(): FetchResult = configFetcher.fetchConfig().also { if (it is SuccessResult) config = it.config }

    val adsSdk = AdsSdk(context)
    val adProvider = AdProvider(AdConfigSource { config?.ads }, adsSdk)
    val adGate = Policy()
    val adPrefs = Scheduler(context.getSharedPreferences("mitefen_ads", Context.MODE_PRIVATE))
    val adEvents = AdEventLogger(eventLogger)
    val adOrchestrator = MiteFenAdOrchestrator(context, adProvider, adGate, adPrefs, adEvents)
    val appOpenLaunchAd = AppOpenLaunchAd(context, adProvider, AdRetryPolicy(2, 1000L), Clock.systemUTC(), adEvents, adPrefs, adGate)
        .also { it.application = context as? MiteFenApplication }

    /** At launch: the ads SDK starts with the config's ad settings, the full-screen ads preload and the App Open ad shows. */
    suspend fun startAds(activity: Activity) = coroutineScope {
        // SuspendBlockRunner's init body: a failed initialisation is logged, and ads stay off.
        @Suppress("UNCHECKED_CAST")
        (SuspendBlockRunner(adsSdk, config?.ads ?: AdsConfig.DEFAULT, null, 14) as suspend CoroutineScope.() -> Any?)(this)
        launch { adOrchestrator.runRefreshCycle() }
        if (!appOpenLaunchAd.launchFinished) {
            SuspendedCheck(this, appOpenLaunchAd, activity)(async { appOpenLaunchAd.showAtLaunch(activity) }, 0L)
        }
    }

    val appScope = MainScope()
    val renderCache = RenderCache(context, logger)
    val renderTracker = RenderTracker(context)
    val galleryRepository = GalleryRepository(context)
    val creditLedger = CreditLedger(context.getSharedPreferences("credit_ledger", Context.MODE_PRIVATE))
    val creditWallet = CreditWallet(creditLedger)
    val assetLoader = AssetLoader(renderCache, appScope)
    val renderNotifier = RenderNotifier(context)
    val renderApi = RenderApi(apiClient, clockPreferences)
    val taskReporter = TaskEventReporter(eventLogger, TaskStore(), logger)
    val studioStore = StudioStore { renderController?.appState?.catalog }
    val nativeAdController = NativeAdController(adProvider, adEvents, MutableStateFlow<Any>(NativeUnavailable.INSTANCE))

    /** The render controller, made once a config has loaded; it resumes pending renders as it starts. */
    @Volatile var renderController: InterstitialController? = null

    /** Once a config has loaded: the starting coins (once per install) and the render controller. */
    @Synchronized
    fun startRenders(appConfig: AppConfig): InterstitialController = renderController ?: run {
        creditLedger.grantInitial(appConfig.initialCredit)
        InterstitialController(
            context, studioStore, appConfig, PageFormatter(appConfig), ProgressTimer(appScope), renderApi, RenderSettings(),
            renderTracker, uploadRepository, renderApi, apiClient, FileCache(), galleryRepository, renderCache, StudioService(),
            assetLoader, creditWallet, creditLedger, adOrchestrator, adProvider, adOrchestrator, nativeAdController,
            UuidGenerator(), ArtworkService(), taskReporter, logger, appScope, eventLogger,
        ).also { renderController = it }
    }

    /** Billing (its stand-in here) and the "pro" subscription; the wallet's plan follows the verified state. */
    val billingService = BillingService()
    val subscriptionManager = SubscriptionManager(SubscriptionBackend(billingService), appScope)
    val paywall = PaywallController()

    /** The studio's view model, made when the studio screen opens with the loaded config. */
    fun galleryViewModel(appConfig: AppConfig) = GalleryViewModel(
        studioStore, startRenders(appConfig), appConfig, renderCache, appConfig, galleryExporter, configFetcher, galleryRepository,
        ManagedResource(SupervisorJob() + Dispatchers.Main.immediate), errorLog, eventLogger, adOrchestrator, subscriptionManager,
    )

    init {
        appScope.launch {
            subscriptionManager.stateFlow.collect {
                creditWallet.account.entitlement.value = if (SubscriptionStates.hasAccess(it)) Entitlement.Premium else Entitlement.Free
            }
        }
    }
}

fun Context.appGraph(): AppGraph = (applicationContext as MiteFenApplication).graph
