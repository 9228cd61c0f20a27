package unnamed

import ads_mobile_sdk.bh
import android.app.Activity
import android.content.Context
import android.util.Log
import com.mitefen.aifaceagingandchanger.MiteFenApplication
import java.util.concurrent.atomic.AtomicBoolean
import java.time.Clock
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull

/**
 * App Open launch-ad cache. Keeps a single loaded App Open ad in memory and only shows it when
 * policy allows.
 */
class AppOpenLaunchAd(
    context: Context,
    @JvmField val adProvider: AdProvider,
    private val retryPolicy: AdRetryPolicy,
    private val clock: Clock,
    private val analytics: AdEventLogger?,
    @JvmField val launchState: Scheduler,
    @JvmField val adGate: Policy,
) {
    var application: MiteFenApplication? = null
    @JvmField val eventLogger = analytics
    @Volatile var launchFinished = false

    private var loadedAd: bh? = null
    private var loadedAdKey: String? = null
    private var loadedAtMillis = 0L
    @JvmField var requestedKey: String? = null
    @JvmField var loadJob: Deferred<Boolean>? = null

    init {
        // The application context is read here but not kept.
        context.applicationContext
    }

    /**
     * SupervisorJob keeps one failed load from cancelling the scope; Main.immediate means storeAd
     * and the cached-ad fields are written on the main thread.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Waits for the ad to load, up to [timeoutMillis] or else the configured launch wait, else 5 s.
     * Returns null when no ad is ready.
     */
    suspend fun waitForAd(
        adUnitId: String,
        timeoutMillis: Long,
    ): bh? {
        // Starting the load first lets a load already running for this unit be reused instead of
        // restarted.
        val loadTask = loadAd(adUnitId)
        // Example: timeoutMillis 0 with a configured wait of 3000 gives 3000; with neither set it
        // gives 5000.
        val wait = timeoutMillis
            .takeIf { it > 0L }
            ?: adProvider.configSource.latest()?.openAppTimeout?.takeIf { it > 0L }
            ?: 5000L
        // A timeout cancels only this await, not the Deferred, so the load can still finish and
        // cache the ad for a later call.
        val ready = withTimeoutOrNull(wait) {
            loadTask.await()
        }
        if (ready == null) {
            Log.d("MiteFenLaunchAd", "App-open launch wait timed out.")
            analytics?.logFailure(AdFormat.AppOpen, "timeout")
        }
        // Taking the ad clears the cache, so the caller now owns it and must show or destroy it.
        return ready?.let { if (it) takeAd(adUnitId) else null }
    }

    /**
     * Shows an already-loaded App Open ad if the activity is usable and policy permits it, and
     * resumes with whether it was shown.
     */
    suspend fun showAd(
        activity: Activity,
        ad: bh,
        placement: String,
    ): Boolean =
        suspendCancellableCoroutine { q ->
            val completed = AtomicBoolean(false)
            val showCalled = AtomicBoolean(false)
            // Holding the ad here lets getAndSet(null) ensure it is destroyed at most once.
            val current = AtomicReference<bh?>(ad)

            fun resolve(shown: Boolean) {
                // The first of resolve or finish to flip completed wins; later callbacks are
                // ignored.
                if (completed.compareAndSet(false, true) && q.isActive) {
                    q.resume(shown)
                }
            }

            // Completes once; the ad is destroyed only if its show was never reported.
            fun finish(shown: Boolean) {
                if (completed.compareAndSet(false, true)) {
                    if (!showCalled.get()) {
                        val pending = current.getAndSet(null)
                        if (pending != null) {
                            try {
                                pending.destroy()
                            } catch (ignored: Throwable) {
                            }
                        }
                    }
                    if (q.isActive) q.resume(shown)
                }
            }

            // An ad that is never shown is destroyed here, because takeAd has already removed it
            // from the cache.
            if (!activity.isForegroundUsable() ||
                !adProvider.isEligible(AdFormat.AppOpen, placement)
            ) {
                finish(false)
                return@suspendCancellableCoroutine
            }
            // Resumed only once the ad is dismissed or fails; showCalled is set when it is shown.
            val callback = AppOpenAdCallback(showCalled, this, ad, current, AtomicBoolean(true), ShowCompletion { resolve(it) })
            // The callback is set before the show call so dismiss and failure events reach it.
            ad.c.setValue(ad, bh.e[0], callback)
            // A throw from the show call resumes with false and destroys the ad unless onShown
            // already fired.
            val showResult = runCatching { ad.b.a(activity) }
            showResult.exceptionOrNull()?.let { error ->
                Log.e("MiteFenLaunchAd", "App-open show threw.", error)
                analytics?.logFailure(AdFormat.AppOpen, "show_exception")
                finish(false)
                return@suspendCancellableCoroutine
            }
        }

    /** Preloads the configured App Open ad unless a fresh one for the same unit is cached. */
    fun refreshAd() {
        val value = adProvider.lookup(AdFormat.AppOpen, AdKind.AppOpen) as? AdAvailable
        val adUnitId = value?.adUnitId
        if (adUnitId == null) {
            // With no configured unit, any cached ad is dropped.
            releaseAd()
            return
        }
        // Cached ads expire after four hours.
        if (loadedAd != null && System.currentTimeMillis() - loadedAtMillis >= 14_400_000L) releaseAd()
        // A ad cached for a different unit falls through; loadAd then drops it.
        if (loadedAd != null && loadedAdKey == adUnitId) return
        loadAd(adUnitId)
    }

    fun releaseAd() {
        loadedAd?.let {
            try {
                it.destroy()
            } catch (ignored: Throwable) {
            }
        }
        loadedAd = null
        loadedAdKey = null
        loadedAtMillis = 0L
    }

    private fun storeAd(adUnitId: String, ad: bh) {
        val previous = loadedAd
        // Identity check keeps re-storing the same instance from destroying it.
        if (previous !== ad && previous != null) {
            try {
                previous.destroy()
            } catch (ignored: Throwable) {
            }
        }
        loadedAd = ad
        loadedAdKey = adUnitId
        loadedAtMillis = System.currentTimeMillis()
    }

    private fun loadAd(adUnitId: String): Deferred<Boolean> {
        // A fresh ad already cached for this unit counts as loaded.
        if (loadedAd != null && loadedAdKey == adUnitId && System.currentTimeMillis() - loadedAtMillis < 14_400_000L) return CompletableDeferred(true)
        // Only an active job for the same unit is reused; a finished job starts a new load.
        loadJob
            ?.takeIf { it.isActive && requestedKey == adUnitId }
            ?.let { return it }
        // Switching units cancels the old load and drops its cached ad.
        if (requestedKey != null && requestedKey != adUnitId) {
            loadJob?.cancel()
            releaseAd()
        }
        requestedKey = adUnitId
        return scope.async {
            val ad = AppOpenAdLoader(
                context = application ?: return@async false,
                clock = clock,
                adProvider = adProvider,
                retryPolicy = retryPolicy,
                analytics = analytics,
            ).load(adUnitId).getOrElse {
                analytics?.logFailure(AdFormat.AppOpen, "load_failed")
                return@async false
            }
            storeAd(adUnitId, ad)
            true
        }.also { job ->
            loadJob = job
            job.invokeOnCompletion {
                // Only clears the field if no newer job has replaced this one.
                if (loadJob === job) loadJob = null
            }
        }
    }

    fun takeAd(adUnitId: String): bh? {
        if (loadedAd != null && System.currentTimeMillis() - loadedAtMillis >= 14_400_000L) releaseAd()
        // A cached ad for another unit is destroyed rather than returned.
        if (loadedAdKey != adUnitId) {
            releaseAd()
            return null
        }
        return loadedAd.also {
            loadedAd = null
            loadedAdKey = null
            loadedAtMillis = 0L
        }
    }

    fun requestLoad() = refreshAd()

    fun returnAd(adUnitId: String, ad: bh) = storeAd(adUnitId, ad)

    /** The launch's App Open chance is used up: later launches of the activity do not try again. */
    fun finishLaunch() {
        launchFinished = true
    }

    @JvmName("waitForAdFrom")
    fun waitForAd(adUnitId: String, timeoutMillis: Long, completion: Continuation<Any?>): Any? =
        suspend { waitForAd(adUnitId, timeoutMillis) }.startCoroutineUninterceptedOrReturn(completion)

    @JvmName("showAdFrom")
    fun showAd(activity: Activity, ad: bh, placement: String, completion: Continuation<Any?>): Any? =
        suspend { showAd(activity, ad, placement) }.startCoroutineUninterceptedOrReturn(completion)

    /** The launch decision and show (AppOpenShowCoroutine's launch body); true when the ad was shown. */
    suspend fun showAtLaunch(activity: Activity): Boolean = suspendCoroutineUninterceptedOrReturn<Any?> {
        AppOpenShowCoroutine(this, activity, 0L, it.intercepted()).invokeSuspend(Unit)
    } as Boolean

    /** Starts loading the launch ad after the given delay, with the owner's application as the load context. */
    suspend fun prefetchAppOpen(delayMillis: Long, owner: Activity) {
        delay(delayMillis)
        if (application == null) application = owner.application as? MiteFenApplication
        refreshAd()
    }

    fun trackResultIfApplicable(shown: Boolean, owner: Activity) {
        if (ActivityChecks.isUsable(owner)) analytics?.logEvent("app_open_launch", AdFormat.AppOpen, if (shown) "shown" else "not_shown")
    }

    companion object {
        /** Ends a show once: a pending ad is destroyed and the finisher gets whether the ad was shown and dismissed. */
        @JvmStatic
        fun completeShow(showInFlight: AtomicBoolean, adShown: AtomicBoolean, pendingAd: AtomicReference<Any?>, finisher: ShowCompletion, dismissed: Boolean) {
            if (!showInFlight.compareAndSet(true, false)) return
            (pendingAd.getAndSet(null) as? bh)?.let { runCatching { it.destroy() } }
            finisher.complete(dismissed && adShown.get())
        }
    }
}
