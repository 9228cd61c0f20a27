/*
 * Runs one paid render from start to finish and resumes renders left over from an earlier run.
 * generate reserves the feature's credit cost and launches submitRender, which turns the selected
 * options into a prompt and posts it on the route's endpoint. A successful submit hands a
 * RenderRequest to startRender, which tracks it, enqueues background work and polls for the
 * result. finishRender downloads and caches the output and commits the credit, while reportFailure
 * releases it; the reservation's settled flag lets only the first of these take effect.
 * pendingRequest, renderJob and loadJob are shared state that generate, tick and resumeFromCache
 * read to decide whether a render is already under way, and uploadPhoto separately prepares the
 * photos a render uses.
 */
package unnamed

import android.app.Activity
import android.content.Context

import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.mitefen.aifaceagingandchanger.notify.worker.RenderFinishWorker

import java.io.File
import java.lang.ref.WeakReference
import java.util.UUID
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.Continuation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import unnamed.CountParam as PortraitOptions
import unnamed.CoupleOption as CoupleOptions
import unnamed.CrashKey as LogKey
import unnamed.CrashlyticsLogger as ErrorLogger
import unnamed.FeatureType as RenderRoute
import unnamed.GenerationsParam as GenerationsOptions
import unnamed.IdListParam as FamilyOptions
import unnamed.InvalidPayloadError as ApiError
import unnamed.LabelParam as RestoreOptions
import unnamed.MiteFenAdOrchestrator as AdOrchestrator
import unnamed.MiteFenAdOrchestrator as AdRequester
import unnamed.AdProvider as AdSettings
import unnamed.AdFormat as AdSlot
import unnamed.NameParam as TimelineOptions
import unnamed.OptionParam as YoungOptions
import unnamed.Outcome.Failure as ApiFailure
import unnamed.Outcome.Success as ApiSuccess
import unnamed.PageFormatter as PromptBuilder
import unnamed.Param as FeatureOptions
import unnamed.Param as HasInstructions
import unnamed.PercentParam as HairOptions
import unnamed.ProtectedApiClient as DownloadClient
import unnamed.RefParam as LifeOptions
import unnamed.RenderEntry as CachedRender
import unnamed.StatusResponse as RenderResponse
import unnamed.StyleParam as DecadeOptions
import unnamed.TaskEventReporter as TaskReporter
import unnamed.TextParam as CareerOptions
import unnamed.UploadType as UploadPurpose
import unnamed.ValueParam as PlayOptions
import unnamed.YearsParam as FutureOptions

/**
 * Runs feature renders: reserves credits, uploads and screens photos, submits the
 * render, downloads and caches the result, then settles the credit reservation.
 */
class InterstitialController(
    val context: Context,
    val stateStore: StudioStore,
    val appState: AppConfig,
    val formatter: PromptBuilder,
    val progressTimer: ProgressTimer,
    val renderApi: RenderApi,
    val renderSettings: RenderSettings,
    val renderTracker: RenderTracker,
    val uploadRepository: UploadRepository,
    val safetyChecker: SafetyChecker,
    val protectedApiClient: DownloadClient,
    val fileCache: FileCache,
    val galleryRepo: GalleryRepository,
    val renderCache: RenderCache,
    studioService: StudioService,
    val assetLoader: AssetLoader,
    val unlockProvider: CreditWallet,
    val creditLedger: CreditLedger,
    val adOrchestrator: AdOrchestrator,
    val adSettings: AdSettings,
    val adRequester: AdRequester,
    val nativeAdLoader: NativeAdLoader,
    val uuidGenerator: UuidGenerator,
    val artworkService: ArtworkService,
    val taskReporter: TaskReporter,
    val logger: ErrorLogger,
    val scope: CoroutineScope,
    val eventLogger: EventLogger,
) {
    /**
     * The render currently being polled or shown. startRender sets it, and showResult and
     * reportFailure clear it. While it is non-null, generate starts nothing and tick only
     * refreshes progress.
     */
    var pendingRequest: RenderRequest? = null
    /**
     * Polling coroutine launched by startRender. A later startRender cancels it, while showResult
     * and reportFailure only drop the reference.
     */
    var renderJob: Job? = null
    /**
     * Submission coroutine launched by generate. While it is active, generate starts nothing new
     * and only refreshes progress.
     */
    var loadJob: Job? = null
    /**
     * Replaced by generate on each reservation with the credit, request id, feature and model.
     */
    var currentSession: SessionStore? = null
    var uploadJob: Job? = null
    /**
     * Reset to false whenever a render starts, succeeds or fails.
     */
    var paused: Boolean = false
    /**
     * Held weakly, so this controller does not keep the Activity alive. showPostGenerateAd skips
     * the ad when the reference is unset or its Activity has been collected.
     */
    var activityRef: WeakReference<Activity>? = null

    /**
     * Time source for tracker timestamps, expiry checks in tick and cache entry times.
     */
    val clock: () -> Long = { System.currentTimeMillis() }

    // Limits concurrent photo compression and concurrent uploads.
    val compressPermits = Semaphore(1)
    /**
     * Compression of each slot holds the single compress permit, so it runs strictly one at a
     * time. The whole screening upload, safety check and final upload of a slot holds one upload
     * permit, so a third slot waits until one of the first two finishes.
     */
    val uploadPermits = Semaphore(2)

    /**
     * Reservation ids that tick treats as already handled: a tracked render whose reservation id
     * is in this set is dropped rather than resumed.
     */
    val inFlight = LinkedHashSet<String>()

    /**
     * tick runs once at construction to clean up expired tracked renders and resume the newest
     * pending one. The ad refresh cycle starts alongside it on the same injected scope.
     */
    init {
        scope.launch { tick() }
        scope.launch { adRequester.runRefreshCycle() }
    }

    /**
     * Cancels the unique work that enqueueRenderWork named for this id. Any exception is
     * swallowed, so the success and failure paths that call this keep going.
     */
    fun cancelRenderWork(requestId: String) {
        try {
            WorkManager.getInstance(context).cancelUniqueWork("render-$requestId")
        } catch (ignored: Throwable) {
        }
    }

    /** Lets the background worker finish the render if the app stops first ("render-" plus the request id). */
    fun enqueueRenderWork(request: RenderRequest) {
        val job = request.job
        // The request is flattened into WorkManager input data: the job's endpoint, id and
        // recovery token, plus the feature key, summary label and source path.
        val input = workDataOf(
            "endpointKey" to job.route.endpoint, "jobId" to job.id, "featureKey" to request.featureKey,
            "label" to request.summary, "beforePath" to request.sourcePath, "pollRecoveryToken" to job.pollRecoveryToken,
        )
        try {
            // ExistingWorkPolicy.REPLACE means that enqueuing the same job id again replaces the
            // earlier work, so there is at most one unit of work per render id. Failures are
            // ignored, as in cancelRenderWork.
            WorkManager.getInstance(context).enqueueUniqueWork(
                "render-${job.id}", ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequestBuilder<RenderFinishWorker>().setInputData(input).build(),
            )
        } catch (ignored: Throwable) {
        }
    }

    /** The submit-file flow's submit: [submitRender] called with the flow's own continuation. */
    fun submit(
        featureKey: String, route: RenderRoute?, options: FeatureOptions?, state: StudioState?, request: FileRequest,
        continuation: Continuation<*>,
    ): Any? = callSuspend(continuation) { submitRender(featureKey, route!!, options!!, state!!) {} }

    /**
     * Called from startRender's polling job once a response arrives, and only the first output URL
     * is used. A missing or blank URL is reported as backend_failed, and a download that never
     * yields image bytes as network. Both paths release the credit through reportFailure, so the
     * user is not charged.
     */
    suspend fun finishRender(request: RenderRequest, response: RenderResponse) {
        val url = response.outputUrls.firstOrNull()
        if (url == null || url.isBlank()) {
            reportFailure(request, "Something went wrong \u2014 your coins weren't used.", "backend_failed")
            return
        }
        val bytes = downloadWithRetry(url)
        if (bytes == null) {
            reportFailure(request, "Something went wrong \u2014 your coins weren't used.", "network")
            return
        }
        // Declared outside the try so the catch branches can return early while the success path
        // continues with a definitely assigned value.
        val cached: CachedRender
        try {
            val sourcePath = request.sourcePath
            val sourceFile = if (sourcePath != null) File(sourcePath) else null
            cached = renderCache.save(
                request.job.id, request.featureKey, request.summary, clock(), sourceFile, bytes, url
            )
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that a cancelled polling job stops, instead of being
            // reported as a cache failure that releases the credit.
            throw e
        } catch (e: Throwable) {
            // Any other error from the cache write is logged and then handled like a network
            // failure, so no credit is committed for a result that was not stored.
            logger.recordNonFatal(e, "render_cache_write", mapOf(LogKey.ActiveFeature to request.featureKey))
            reportFailure(request, "Something went wrong \u2014 your coins weren't used.", "network")
            return
        }
        val sourcePath = request.sourcePath
        val requestId = request.job.id
        // The staged source file is removed only after renderCache.save has been given it as the
        // before image.
        galleryRepo.removeStagedFile(if (sourcePath != null) File(sourcePath) else null)
        val credit = request.credit
        // compareAndSet makes the commit happen at most once. releaseCredit flips the same flag,
        // so if reportFailure has already released this reservation, settled is already true and
        // nothing is committed.
        if (credit.settled.compareAndSet(false, true)) {
            unlockProvider.commit(credit.id)
            logCredit("credit_committed", credit)
        }
        // The render is complete, so it leaves the tracker and its background work is cancelled.
        // Otherwise tick or the worker could pick it up again.
        renderTracker.remove(requestId)
        assetLoader.prefetch(cached.id)
        cancelRenderWork(requestId)
        // The interstitial is awaited before showResult, so the result state appears only after
        // showInterstitial returns or its 12-second limit passes.
        showPostGenerateAd()
        showResult(request, cached)
    }

    /** Downloads the rendered image, retrying up to three times with backoff. */
    suspend fun downloadWithRetry(url: String): ByteArray? {
        var attempt = 1
        while (true) {
            val result = protectedApiClient.download(url, 26_214_400L)
            val bytes = if (result is ApiSuccess) result.value else null
            if (bytes != null && bytes.isNotEmpty() && ImageSniffer.isImage(bytes)) {
                return bytes
            }
            if (attempt > 3) {
                return null
            }
            // A failed call takes its wait from retryDelayMs, which sees the error. A successful
            // call with unusable bytes reads DOWNLOAD_RETRY_DELAYS instead: attempt 1 reads index
            // 0, and any attempt past the end of the table reuses the last entry.
            val delayMillis = when (result) {
                is ApiFailure -> retryDelayMs(result.error, attempt)
                is ApiSuccess -> DOWNLOAD_RETRY_DELAYS[(attempt - 1).coerceIn(0, DOWNLOAD_RETRY_DELAYS.lastIndex)]
            }
            // A computed wait of zero or less ends the retries at once and returns null.
            if (delayMillis <= 0L) {
                return null
            }
            delay(delayMillis)
            attempt++
        }
    }

    /**
     * Shared failure exit for startRender, finishRender and resumeFromCache. It releases the
     * credit, which has no effect if the reservation is already settled, stops tracking and
     * background work, and deletes the staged source file. It then reports the reason code and
     * returns the studio to idle with the message shown. Clearing pendingRequest lets generate
     * start again.
     */
    fun reportFailure(request: RenderRequest, message: String, reason: String) {
        // Only the reference is dropped. When called from startRender's polling job, this code
        // runs inside that job, so the job is not cancelled here.
        renderJob = null
        paused = false
        progressTimer.stop()
        nativeAdLoader.clear()
        releaseCredit(request.credit)
        val requestId = request.job.id
        renderTracker.remove(requestId)
        cancelRenderWork(requestId)
        val sourcePath = request.sourcePath
        galleryRepo.removeStagedFile(if (sourcePath != null) File(sourcePath) else null)
        taskReporter.reportFailureReason(requestId, request.featureKey, reason, request.model)
        pendingRequest = null
        stateStore.state.update { it.copy(status = IdleStatus, isGenerating = false) }
        stateStore.showError(message, null)
    }

    /**
     * Only reservations that actually spend credits are logged, so premium accounts, whose
     * reservations are marked uncharged, produce no credit events. balance_after is read from the
     * ledger at the moment of logging.
     */
    fun logCredit(event: String, credit: CreditReservation) {
        if (!credit.charged) return
        eventLogger.log(
            event,
            mapOf(
                "feature" to credit.featureKey,
                "cost" to credit.cost,
                "balance_after" to creditLedger.balance.value.available()
            )
        )
    }

    /**
     * Makes request the pending one and polls its job until renderApi.awaitResult returns. tick
     * and resumeFromCache call it too, passing requests that are already tracked; those are
     * neither tracked again nor re-enqueued.
     */
    fun startRender(request: RenderRequest) {
        pendingRequest = request
        paused = false
        val requestId = request.job.id
        // A render seen for the first time is kept for resuming and handed to background work too.
        if (renderTracker.find(requestId) == null) {
            renderTracker.track(request, clock())
            enqueueRenderWork(request)
        }
        SafeRun.attempt("native_load_for") { nativeAdLoader.load(requestId) }
        // Any earlier polling job is cancelled before the new one replaces it, so two polls
        // started here never run side by side.
        renderJob?.cancel(null)
        renderJob = scope.launch {
            val response = renderApi.awaitResult(request.job)
            // A null response means polling ended without a result. It is reported as
            // backend_failed, which releases the credit.
            if (response != null) {
                finishRender(request, response)
            } else {
                reportFailure(request, "Something went wrong \u2014 your coins weren't used.", "backend_failed")
            }
        }
    }

    /** Compresses, screens and uploads one photo; the slot's upload status is cleared when done. */
    suspend fun uploadPhoto(
        slot: PhotoSlot,
        displayName: String,
        compress: suspend () -> Result<CompressedPhoto>,
    ): Any {
        // Each stage update replaces the slot's entry in uploads rather than adding a second one,
        // and the new entry goes to the end of the list. For example, [Source Uploading, Partner
        // Compressing] becomes [Partner Compressing, Source SafetyCheck] when the source slot
        // moves on.
        stateStore.updateState {
            it.copy(uploads = it.uploads.filter { upload -> upload.slot != slot } + PhotoUpload(slot, UploadStage.Compressing))
        }
        try {
            // Only the compress call holds the compress permit. It is released before the upload
            // permit is requested, so one slot can upload while another compresses.
            val compressed = compressPermits.withPermit { compress() }
            val error = compressed.exceptionOrNull()
            // A compression failure is logged and returned as PhotoUploadFailed with no API error
            // attached.
            if (error != null) {
                logger.recordNonFatal(error, "compress", emptyMap<LogKey, String>())
                return PhotoUploadFailed(null)
            }
            val photo = compressed.getOrThrow()
            stateStore.updateState {
                it.copy(uploads = it.uploads.filter { upload -> upload.slot != slot } + PhotoUpload(slot, UploadStage.Uploading))
            }
            // The same bytes are uploaded twice. The first upload, with the NsfwImage purpose,
            // only produces a URL for the safety check. The second, with the AiImageGenImage
            // purpose, happens only after the check passes, and its URL is the one the render
            // uses. The outcome is returned as PhotoUploaded, PhotoRejected or PhotoUploadFailed.
            return uploadPermits.withPermit {
                val screening = withContext(Dispatchers.IO) {
                    uploadRepository.upload(photo.bytes, UploadPurpose.NsfwImage, photoFileName(slot))
                }
                when (screening) {
                    is ApiFailure -> PhotoUploadFailed(screening.error)
                    is ApiSuccess -> {
                        val screeningUrl = screening.value.url
                        stateStore.updateState {
                            it.copy(uploads = it.uploads.filter { upload -> upload.slot != slot } + PhotoUpload(slot, UploadStage.SafetyCheck))
                        }
                        // A rejection ends without the second upload. A check that failed to run
                        // keeps its error, which distinguishes it from a rejection.
                        when (val verdict = withContext(Dispatchers.IO) { safetyChecker.checkImage(screeningUrl) }) {
                            SafetyPassed -> {
                                // The stage goes back to Uploading for the second upload.
                                stateStore.updateState {
                                    it.copy(uploads = it.uploads.filter { upload -> upload.slot != slot } + PhotoUpload(slot, UploadStage.Uploading))
                                }
                                val upload = withContext(Dispatchers.IO) {
                                    uploadRepository.upload(photo.bytes, UploadPurpose.AiImageGenImage, photoFileName(slot))
                                }
                                when (upload) {
                                    is ApiFailure -> PhotoUploadFailed(upload.error)
                                    is ApiSuccess -> PhotoUploaded(
                                        SourcePhoto(photo.file.absolutePath, upload.value.url, displayName)
                                    )
                                }
                            }
                            SafetyRejected -> PhotoRejected
                            is SafetyCheckFailed -> PhotoUploadFailed(verdict.error)
                        }
                    }
                }
            }
        } finally {
            // The slot's entry is removed on every exit, including rejection, failure and
            // cancellation, so the caller learns the outcome only from the returned value.
            stateStore.state.update { withoutUpload(slot, it) }
        }
    }

    /**
     * Final success step. It stops the timer, records completion and moves the studio to
     * DoneStatus with a RenderResult built from the cache entry.
     */
    fun showResult(request: RenderRequest, cached: CachedRender) {
        renderJob = null
        paused = false
        progressTimer.stop()
        // Progress is set to 100 after the timer stops, so the last value shown is complete rather
        // than wherever the timer halted.
        progressTimer.mutableProgress.value = 100
        nativeAdLoader.clear()
        taskReporter.reportComplete(request.job.id, request.featureKey, request.model)
        val featureKey = cached.featureKey
        val definition = if (featureKey != null) FeatureRegistry.BY_KEY[featureKey] else null
        // usesSource is true only when the cached feature key maps to a registry definition that
        // uses a source photo. A null or unknown key gives false.
        val usesSource = definition != null && definition.usesSourcePhoto
        val result = RenderResult(
            cached.id, cached.featureKey, cached.label, cached.beforeFile?.absolutePath,
            cached.afterFile.absolutePath, cached.createdAtMillis, request.model, usesSource, request.label, false
        )
        // Clearing pendingRequest lets generate and tick act again.
        pendingRequest = null
        stateStore.state.update {
            it.copy(
                status = DoneStatus,
                feature = FeatureRegistry.featureFor(cached.featureKey),
                featureKey = cached.featureKey,
                isGenerating = false,
                result = result,
                revealFraction = 0.46f,
            )
        }
    }

    /** Resumes a render: polls it if still tracked, otherwise loads its cached result. */
    suspend fun resumeFromCache(request: RenderRequest) {
        // A request that is still tracked is simply polled again through startRender.
        if (renderTracker.find(request.job.id) != null) {
            startRender(request)
            return
        }
        val bytes = request.job.id.toByteArray(Charsets.UTF_8)
        // The key is the name-based UUID of the request id's UTF-8 bytes, so the same request id
        // always yields the same key.
        val key = UUID.nameUUIDFromBytes(bytes).toString()
        val cacheKey = key.trim().takeIf { it.isNotEmpty() }
        val cached = if (cacheKey == null) {
            null
        } else {
            // The lookup runs on the cache's own dispatcher.
            withContext(renderCache.dispatcher) { renderCache.load(cacheKey) }
        }
        // With neither a tracked render nor a cached result, there is nothing to resume, so the
        // request fails as backend_failed and its credit is released.
        if (cached == null) {
            reportFailure(request, "Something went wrong \u2014 your coins weren't used.", "backend_failed")
            return
        }
        val credit = request.credit
        // Same once-only commit as in finishRender, guarded by the shared settled flag.
        if (credit.settled.compareAndSet(false, true)) {
            unlockProvider.commit(credit.id)
            logCredit("credit_committed", credit)
        }
        val sourcePath = request.sourcePath
        galleryRepo.removeStagedFile(if (sourcePath != null) File(sourcePath) else null)
        assetLoader.prefetch(cached.id)
        // The credit is committed and the staged file removed in every case. The ad and the result
        // are shown only if this exact request object is still pending; otherwise the result stays
        // in the cache.
        if (pendingRequest !== request) {
            return
        }
        showPostGenerateAd()
        showResult(request, cached)
    }

    /**
     * Returns the reserved cost to the ledger unless the reservation is already settled. Because
     * commit uses the same flag, each reservation is either committed or released, never both, and
     * repeated calls, as from reportFailure and generate's completion handler, release only once.
     */
    fun releaseCredit(credit: CreditReservation) {
        if (!credit.settled.compareAndSet(false, true)) {
            return
        }
        val ledger = unlockProvider.ledger
        // The ledger key is derived from the reservation id, which generate built from the route
        // name plus "#" plus the request id, so this is the same key the cost was reserved under.
        val key = CreditLedger.keyFor(credit.id)
        ledger.mutate { it.release(key) }
        logCredit("credit_released", credit)
    }

    /** Starts a render for the selected feature, reserving its credit cost first. */
    fun generate() {
        // Acts only when nothing is generating, no request is pending and no earlier submission
        // job is active. In that idle case every path returns early, including a failed
        // canGenerate or missing options. In every other case the call falls through to the
        // progress refresh at the end.
        val state = stateStore.currentState()
        if (!state.isGenerating && pendingRequest == null) {
            val load = loadJob
            if (load == null || !load.isActive) {
                if (state.canGenerate()) {
                    val definition = FeatureRegistry.definition(state.featureKey)
                    val featureKey = definition.key
                    val options = state.options[state.featureKey]
                    if (options != null) {
                        val route = RenderRoute.fromFeatureKey(featureKey)
                        val restoreOptions = options as? RestoreOptions
                        val colorize = restoreOptions != null && restoreOptions.colorize
                        val catalog = appState.catalog
                        // The cost comes from the catalog entry for the feature. restore adds
                        // colorizeCost only when colorize is set: with a cost of 2 and a
                        // colorizeCost of 1, the total is 3 with colorize and 2 without. A key
                        // with no mapping here throws.
                        val cost = when (featureKey) {
                            "timeline" -> catalog.timeline.cost
                            "career" -> catalog.career.cost
                            "couple" -> catalog.couple.cost
                            "decade" -> catalog.decade.cost
                            "family" -> catalog.family.cost
                            "future" -> catalog.future.cost
                            "gen" -> catalog.generations.cost
                            "hair" -> catalog.hair.cost
                            "life" -> catalog.life.cost
                            "play" -> catalog.play.cost
                            "young" -> catalog.young.cost
                            "portrait" -> catalog.portrait.cost
                            "restore" -> {
                                val restore = catalog.restore
                                restore.cost + (if (colorize) restore.colorizeCost else 0)
                            }
                            else -> throw IllegalArgumentException("Unknown featureKey: $featureKey")
                        }
                        // Each generate call gets a fresh random request id, so a new attempt
                        // never reuses an earlier reservation.
                        val requestId = UUID.randomUUID().toString()
                        val trimmedId = requestId.trim()
                        require(trimmedId.isNotEmpty()) { "requestId must not be blank" }
                        require(route.spendsCoins()) { "${route.name} does not spend coins" }
                        // The reservation id names this credit from here on. For example, route
                        // AgeTransformation with request id abc gives "AgeTransformation#abc".
                        val reservationId = route.name + "#" + trimmedId
                        val ledger = unlockProvider.ledger
                        check(isKnownFeature(featureKey)) { "Unknown featureKey: $featureKey" }

                        val entitlement = unlockProvider.account.entitlement.value
                        // Premium accounts are never charged: any reservation under this key is
                        // released and the spend is allowed with charged false. Accounts whose
                        // credits are ready reserve the cost, and any other entitlement state is a
                        // spend error.
                        val outcome: Any = if (isPremium(entitlement)) {
                            val key = CreditLedger.keyFor(reservationId)
                            ledger.mutate { it.release(key) }
                            SpendAllowed(false)
                        } else if (isCreditsReady(entitlement)) {
                            val store = ledger.store
                            val snapshot = synchronized(store.lock) { store.snapshot() }
                            // A key that is already in the reserved set is accepted without
                            // reserving again, so the cost is not held twice. The snapshot is read
                            // under the store's lock.
                            if (snapshot.reservedKeys.contains(CreditLedger.keyFor(reservationId))) {
                                SpendAllowed(true)
                            } else {
                                val key = CreditLedger.keyFor(reservationId)
                                require(cost >= 0) { "cost must not be negative" }
                                // Reserved and AlreadyReserved both allow the spend.
                                // InsufficientCredits carries the balance and cost for the dialog,
                                // and ReserveFailed becomes a spend error.
                                when (val reserved = ledger.mutate { it.reserve(key, cost) } as ReserveResult) {
                                    Reserved, AlreadyReserved -> SpendAllowed(true)
                                    is InsufficientCredits -> NotEnoughCredits(reserved.balance, reserved.cost)
                                    ReserveFailed -> SpendError
                                }
                            }
                        } else {
                            SpendError
                        }

                        // Too few credits opens the credit dialog instead of starting a render.
                        // The dialog offers a rewarded ad only when isRewardedCreditAvailable
                        // allows it.
                        if (outcome is NotEnoughCredits) {
                            stateStore.updateState {
                                it.copy(
                                    creditDialog = CreditDialog(
                                        definition, outcome.balance, outcome.cost,
                                        isRewardedCreditAvailable(unlockProvider.account.entitlement.value)
                                    )
                                )
                            }
                            return
                        }
                        // A spend error shows the generic message and starts nothing.
                        if (outcome == SpendError) {
                            stateStore.showError("Something went wrong \u2014 your coins weren't used.", null)
                            return
                        }
                        if (outcome is SpendAllowed) {
                            val charged = outcome.charged
                            // A failed model lookup only leaves model null for logging and for the
                            // request. submitRender calls modelFor again, and there a failure
                            // fails the submit.
                            val model = runCatching { modelFor(appState, featureKey) }.getOrNull()
                            val credit = CreditReservation(reservationId, featureKey, cost, charged)
                            val reservation = SessionStore(credit, requestId, featureKey, model)
                            currentSession = reservation
                            logCredit("credit_reserved", credit)
                            val eventFeature = TaskReporter.validFeatureOrNull(featureKey)
                            if (eventFeature != null) {
                                taskReporter.analytics.logEvent("generate_submitted", TaskReporter.buildParams(eventFeature, model) as Map<String, *>)
                            }
                            val summary = formatter.format(featureKey, options)
                            val label = formatter.formatShort(featureKey, options)
                            // The source photo is kept only for features whose definition uses
                            // one. For other features it is dropped, so no staged file is attached
                            // to the request.
                            var sourcePhoto = state.sourcePhoto
                            val sourceDefinition = FeatureRegistry.BY_KEY[featureKey]
                            if (sourcePhoto == null || sourceDefinition == null || !sourceDefinition.usesSourcePhoto) {
                                sourcePhoto = null
                            }
                            // The state switches to generating before the job launches, so a
                            // second generate call sees isGenerating and only refreshes progress.
                            progressTimer.start()
                            stateStore.state.update {
                                it.copy(
                                    status = WorkingStatus(0, "Reading your photo"),
                                    isGenerating = true,
                                    creditDialog = null,
                                    resultSaved = false,
                                    errorMessage = null,
                                )
                            }
                            // Set once the submission starts; an earlier stop releases the reserved credit.
                            val started = AtomicBoolean(false)
                            // On success, the submitted RenderJob is wrapped in a RenderRequest
                            // that carries this reservation and is handed to startRender for
                            // polling. Any other result, whether a Failure or a thrown exception
                            // returned by runCatching, stops the timer, releases the credit and
                            // returns the studio to idle.
                            val job = scope.launch {
                                // A submit that throws, such as a failed model lookup, is a failed
                                // submit; only a cancellation ends the job with its cause.
                                val submitted = runCatching {
                                    submitRender(featureKey, route, options, state, SubmitListener { started.set(true) })
                                }.getOrElse { if (it is CancellationException) throw it else it }
                                if (submitted is ApiSuccess<*>) {
                                    val renderJob = submitted.value as RenderJob
                                    startRender(
                                        RenderRequest(renderJob, featureKey, summary, label, model, credit, sourcePhoto?.localPath)
                                    )
                                } else {
                                    progressTimer.stop()
                                    releaseCredit(credit)
                                    stateStore.state.update { it.copy(status = IdleStatus, isGenerating = false) }
                                    stateStore.showError("Something went wrong \u2014 your coins weren't used.", null)
                                }
                            }
                            loadJob = job
                            // cause is null on normal completion, so only cancellation or an
                            // uncaught error reaches releaseCredit here, and only if the listener
                            // never marked the submission as started. Once started is set, the
                            // credit is left for the success and failure paths to settle.
                            job.invokeOnCompletion { cause ->
                                if (cause != null && !started.get()) {
                                    releaseCredit(reservation.credit)
                                }
                            }
                            return
                        }
                        return
                    }
                }
                return
            }
        }
        // Reached only while a render or submission is running, in which case generate merely
        // copies the timer's progress into the state.
        val progress = progressTimer.progress.value
        stateStore.updateState { it.copy(progress = progress) }
    }

    /** Drops expired tracked renders and resumes the most recent one that is still pending. */
    fun tick() {
        // While a render is pending, tick only refreshes progress.
        val active = pendingRequest
        if (active != null) {
            val progress = progressTimer.progress.value
            stateStore.updateState { it.copy(progress = progress) }
            return
        }
        // For each route, the tracked entry is cleared and the store flushed when the entry is
        // missing or expired. An entry that has not expired is kept.
        val now = clock()
        for (route in RenderTracker.ROUTES) {
            val store = renderTracker.storeFor(route) ?: continue
            val pending = store.pending(route)
            if (pending != null && !renderTracker.isExpired(pending, now)) {
                continue
            }
            renderTracker.clear(route)
            renderTracker.flush(store)
        }
        // Among the remaining tracked renders, only routes that spend coins count, and the one
        // with the newest updatedAt is resumed. With none left, tick ends.
        val latest = renderTracker.all()
            .filter { it.job.route.spendsCoins() }
            .maxByOrNull { it.updatedAt } ?: return
        val job = latest.job
        val reservationId = latest.reservationId
        val requestId = job.id
        // A reservation listed in inFlight is taken out of the set, and its render is dropped and
        // its background work cancelled instead of being resumed.
        if (inFlight.contains(reservationId)) {
            inFlight.remove(reservationId)
            renderTracker.remove(requestId)
            cancelRenderWork(requestId)
            return
        }
        var featureKey = latest.featureKey
        // A stored feature key that the registry does not know is treated like a missing one, and
        // the tracked render is removed without resuming.
        if ((if (featureKey != null) FeatureRegistry.BY_KEY[featureKey] else null) == null) {
            featureKey = null
        }
        if (featureKey == null) {
            renderTracker.remove(requestId)
            return
        }
        // The background work is cancelled here. Because the request is still tracked, startRender
        // does not enqueue it again.
        cancelRenderWork(requestId)
        stateStore.state.update {
            it.copy(
                status = WorkingStatus(0, "Reading your photo"),
                feature = FeatureRegistry.definition(featureKey).feature,
                featureKey = featureKey,
                isGenerating = true,
                resultSaved = false,
            )
        }
        stateStore.selectFeature(featureKey)
        progressTimer.start()
        val options = stateStore.currentState().options[featureKey]
        // The label falls back to "AFTER" when the feature has no saved options.
        val label = if (options != null) formatter.formatShort(featureKey, options) else "AFTER"
        val model = runCatching { modelFor(appState, featureKey) }.getOrNull()
        // The credit is rebuilt from the tracked cost and charged flag under the same reservation
        // id, so a later commit or release targets the original ledger key.
        val credit = CreditReservation(reservationId, featureKey, latest.cost, latest.charged)
        startRender(RenderRequest(job, featureKey, latest.summary, label, model, credit, latest.sourcePath))
    }

    /**
     * True only when the ZeroCreditRewarded slot is configured as an available rewarded ad and the
     * account's credits are ready.
     */
    fun isRewardedCreditAvailable(entitlement: Entitlement): Boolean {
        val config = adSettings.lookup(AdSlot.ZeroCreditRewarded, AdKind.Rewarded)
        if (config is AdAvailable) {
            if (isCreditsReady(entitlement)) {
                return true
            }
        }
        return false
    }

    /**
     * Does nothing without a live activity. withTimeoutOrNull caps the wait at 12 seconds and
     * returns null on timeout instead of throwing. Other errors are logged so the result is still
     * shown, while cancellation of the caller is rethrown.
     */
    suspend fun showPostGenerateAd() {
        val activity = activityRef?.get() ?: return
        try {
            withTimeoutOrNull(12000L) { adOrchestrator.showInterstitial(activity) }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            logger.recordNonFatal(e, "post_generate_ad", emptyMap<LogKey, String>())
        }
    }

    /** Builds the prompt for the selected options and submits the render on the route's endpoint. */
    suspend fun submitRender(
        featureKey: String,
        route: RenderRoute,
        options: FeatureOptions,
        state: StudioState,
        listener: SubmitListener,
    ): Any? {
        // Works in two stages. First it turns the options into a prompt, then it builds the
        // request type the route needs and submits it on the IO dispatcher. listener is passed on
        // to renderApi.submit, and generate uses it to mark the submission as started.
        val sourcePhoto = state.sourcePhoto
        val builder = formatter
        // If requireFeature or modelFor throws, generate's job takes it as a failed submit and
        // releases the credit.
        PromptBuilder.requireFeature(featureKey, options)
        val config = builder.data
        val catalog = config.catalog
        var empty = ""
        // Each options type fills its own catalog template. A preset or option that is not found
        // leaves its placeholder blank, and an unmatched type gives a blank template. Career and
        // portrait text has its braces removed and is trimmed, so " {chef} " becomes "chef".
        val template: String = when (options) {
            is FutureOptions -> catalog.future.basePrompt ?: ""
            is TimelineOptions -> {
                val preset = PromptBuilder.findOption(
                    config.catalog.timeline.options, options.preset, { it.id }, { it.isDefault }
                )
                val ages = preset?.ages ?: emptyList()
                // For example, ages [20, 40, 60] put "20, 40, 60" in {ages} and "3" in {count};
                // with no preset found, {ages} is blank and {count} is "0".
                catalog.timeline.template
                    .replace("{ages}", ages.joinToString(", "))
                    .replace("{count}", ages.size.toString())
            }
            is HairOptions -> {
                val hair = catalog.hair
                val style = PromptBuilder.findOption(hair.options, options.style, { it.id }, { it.isDefault })
                val styleLabel = style?.label
                // Strength is clamped to 0..100, so 140 becomes "100" and -5 becomes "0".
                hair.template
                    .replace("{style}", styleLabel ?: "")
                    .replace("{strength}", options.strength.coerceIn(0, 100).toString())
            }
            is YoungOptions -> {
                val stageLabel = builder.findOption(options.stage)?.label
                catalog.young.template.replace("{stage}", stageLabel ?: "")
            }
            is RestoreOptions -> {
                val preset = PromptBuilder.findOption(
                    config.catalog.restore.presets, options.mode, { it.id }, { it.isDefault }
                )
                preset?.prompt ?: ""
            }
            is GenerationsOptions -> {
                // {stages} gets the labels of the stages that filterGenerations keeps, joined with
                // commas, and {count} gets how many there are.
                val stages = builder.filterGenerations(options.stages)
                catalog.generations.promptTemplate
                    .replace("{stages}", stages.joinToString(", ") { it.label })
                    .replace("{count}", stages.size.toString())
            }
            is CoupleOptions -> PromptBuilder.findPreset(catalog.couple.options, options.optionId)?.prompt ?: ""
            is FamilyOptions -> PromptBuilder.findPreset(catalog.family.options, options.preset)?.prompt ?: ""
            is DecadeOptions -> {
                val eraLabel = builder.findStyle(options.era)?.label
                catalog.decade.template.replace("{era}", eraLabel ?: "")
            }
            is LifeOptions -> {
                val life = catalog.life
                // The lookup falls back to the default option when no id matches, and to a blank
                // label when there is none.
                val lifestyle = PromptBuilder.findOption(life.options, options.lifestyle, { it.id }, { it.isDefault })
                life.template.replace("{lifestyle}", lifestyle?.label ?: "")
            }
            is CareerOptions -> catalog.career.template.replace(
                "{profession}", options.profession.replace("{", "").replace("}", "").trim()
            )
            is PortraitOptions -> catalog.portrait.template.replace(
                "{prompt}", options.prompt.replace("{", "").replace("}", "").trim()
            )
            is PlayOptions -> options.prompt.trim()
            else -> ""
        }
        val extra = (options as? HasInstructions)?.getExtra()
        // Extra instructions are cut to their first 300 characters and then trimmed.
        val instructions = (extra ?: "").take(300).trim()
        // Template and instructions together are joined by a blank line and "Additional
        // instructions:". For example, "Make me older" and "smile" become "Make me older", a blank
        // line, then "Additional instructions: smile". Instructions alone are used as they are,
        // and if both are blank the prompt is null.
        var prompt: String? = template.trim()
        if (prompt!!.isEmpty() && instructions.isEmpty()) {
            prompt = null
        } else if (instructions.isNotEmpty()) {
            prompt = if (prompt.isNotEmpty()) prompt + "\n\nAdditional instructions: " + instructions else instructions
        }
        // Unlike in generate, a failure of modelFor here is not caught, so it fails the submit.
        val model = modelFor(appState, featureKey)
        val sourceUrl = sourcePhoto?.url
        // The route decides the request type, and each branch casts options to the type its route
        // uses. Routes other than these three return a Failure without calling the API.
        return when (route) {
            RenderRoute.AgeTransformation -> {
                val imageUrl = sourceUrl ?: empty
                // The target age is clamped to 1..100.
                val age = (options as FutureOptions).targetAge.coerceIn(1, 100)
                val request = AgeRequest(age, imageUrl, prompt, model)
                withContext(Dispatchers.IO) {
                    renderApi.submit(RenderRoute.AgeTransformation, listener) { renderApi.transformAge(request) }
                }
            }
            RenderRoute.PhotoRestore -> {
                val restoreOptions = options as RestoreOptions
                val imageUrl = sourceUrl ?: ""
                val restore = appState.catalog.restore
                // colorize chooses between the catalog's colorize and standard restore models, and
                // the catalog's faceEnhance setting is passed on unchanged.
                val mode = if (restoreOptions.colorize) restore.colorizeModel.value else restore.standardModel.value
                val request = RestoreRequest(imageUrl, mode, restore.faceEnhance, prompt, model)
                withContext(Dispatchers.IO) {
                    renderApi.submit(RenderRoute.PhotoRestore, listener) { renderApi.restore(request) }
                }
            }
            RenderRoute.AiImageGen -> {
                // Play sends every reference photo that has an uploaded URL. Couple sends the
                // source and then the partner, each only when present. All other features send
                // only the source URL, if any.
                val images: List<String> = when (options) {
                    is PlayOptions -> options.references.mapNotNull { it.photo?.url }
                    is CoupleOptions -> listOfNotNull(sourcePhoto?.url, options.partnerPhoto?.url)
                    else -> {
                        val url = sourcePhoto?.url
                        if (url != null) listOf(url) else emptyList()
                    }
                }
                if (prompt != null) {
                    empty = prompt
                }
                // Only play options choose a style; every other feature sends "original".
                val style = if (options is PlayOptions) options.style else "original"
                val request = ImageGenRequest(images, empty, style, model)
                withContext(Dispatchers.IO) {
                    renderApi.submit(RenderRoute.AiImageGen, listener) { renderApi.generateImage(request) }
                }
            }
            else -> ApiFailure(ApiError("check-nsfw is not a submit route", null))
        }
    }

    /**
     * Applies transform only while a credit dialog is shown; with no dialog the state is left
     * unchanged.
     */
    fun updateCreditDialog(transform: (CreditDialog) -> CreditDialog) {
        stateStore.state.update { state ->
            val dialog = state.creditDialog
            if (dialog != null) state.copy(creditDialog = transform(dialog)) else state
        }
    }

    companion object {
        /**
         * Gives the file name used for both uploads of a slot. Reference slots include their
         * index, so index 2 gives "reference-2.jpg".
         */
        @JvmStatic
        fun photoFileName(slot: PhotoSlot): String = when (slot) {
            SourcePhotoSlot -> "source-photo.jpg"
            PartnerPhotoSlot -> "partner-photo.jpg"
            is ReferencePhotoSlot -> "reference-" + slot.index + ".jpg"
        }

        /**
         * Used in uploadPhoto's finally block to drop one slot's entry; other slots keep their
         * order.
         */
        @JvmStatic
        fun withoutUpload(slot: PhotoSlot, state: StudioState): StudioState =
            state.copy(uploads = state.uploads.filter { it.slot != slot })
    }
}
