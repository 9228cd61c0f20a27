/*
 * Preloads and shows two full-screen ad formats, an interstitial and a rewarded ad, each kept in
 * its own single-slot cache. runRefreshCycle prepares the SDK and, when its feature flag is on,
 * fills both caches. loadInterstitial and loadRewarded take a cached ad or load one on demand,
 * show it on the given activity and suspend until the ad is dismissed, fails to show or a watchdog
 * fires. Each step is reported to analytics as an ad_request, ad_impression, ad_revenue, ad_click,
 * ad_dismissed or ad_failed event, with a reason such as load_3 or show_exception. The two flows
 * differ only in ad type, timeout and reward bookkeeping.
 */
package unnamed

import ads_mobile_sdk.ai1
import ads_mobile_sdk.lw2
import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.util.Log
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class MiteFenAdOrchestrator(
    context: Context,
    @JvmField val adProvider: AdProvider,
    @JvmField val policy: Policy,
    @JvmField val scheduler: Scheduler,
    @JvmField val analytics: AdEventLogger,
) {

    init {
        context.applicationContext
    }

    /**
     * Filled by the preload methods and read by the load methods through take with the requested
     * ad unit id; the interstitial and rewarded slots are independent of each other.
     */
    @JvmField val interstitialCache = SingleSlotCache<ai1>()
    @JvmField val rewardedCache = SingleSlotCache<lw2>()

    /**
     * The SDK is prepared before the flag is read and before any preload request. With the flag
     * off nothing is preloaded, and the load methods load on demand when their cache gives
     * nothing.
     */
    suspend fun runRefreshCycle() {
        val provider = adProvider
        provider.sdk.prepare(provider.configSource.commercialRequestFactory())

        if (provider.sdk.featureFlags.enabled.value) {
            preloadInterstitial()
            preloadRewarded()
        }
    }

    fun preloadInterstitial() {
        val format = AdFormat.PostGenerateInterstitial
        // Only an AdAvailable result yields an ad unit id; any other lookup result ends the
        // preload with no request and no analytics event.
        val loaded = adProvider.lookup(format, format.kind) as? AdAvailable ?: return
        val adUnitId = loaded.adUnitId
        // When tryBeginLoad refuses, the method returns before logging or loading, so no further
        // request is made from here.
        if (!interstitialCache.tryBeginLoad(adUnitId)) return

        analytics.log("ad_request", format, null)
        // runCatching covers a loader that throws synchronously. That path and the failure
        // listener both store null for the ad unit id, and only a loaded ad is stored as a value.
        runCatching {
            AdLoader.loadInterstitial(
                AdLoadRequest(
                    adUnitId, LinkedHashSet(), null, LinkedHashMap(), Bundle(),
                    HashSet(), HashSet(), LinkedHashMap(), null,
                ),
                object : AdLoadListener<ai1> {
                    override fun onAdLoaded(ad: ai1) {
                        interstitialCache.store(adUnitId, ad)
                    }
                    override fun onAdFailedToLoad(error: AdLoadFailure) {
                        interstitialCache.store(adUnitId, null)
                        Log.e("MiteFenAdOrchestrator", "Interstitial preload failed. code=${error.code}")
                        analytics.log("ad_failed", format, "load_${error.code}")
                    }
                },
            )
        }.onFailure { t ->
            interstitialCache.store(adUnitId, null)
            Log.e("MiteFenAdOrchestrator", "Interstitial preload threw.", t)
            analytics.log("ad_failed", format, "load_exception")
        }
    }

    /**
     * Takes a cached ad first and loads one only when the cache gave nothing, then suspends until
     * one outcome arrives: InterstitialCompleted after dismissal, or InterstitialError with a
     * reason such as eligibility_changed, show_2, load_exception or watchdog_timeout.
     */
    suspend fun loadInterstitial(activity: Activity, adUnitId: String): InterstitialOutcome {
        val cached = interstitialCache.take(adUnitId)
        return suspendCancellableCoroutine { cont ->
            val finished = AtomicBoolean(false)
            // dismissed marks that onDismissed already took the ad out of adRef and destroyed it;
            // finishInterstitial then skips its own destroy step.
            val dismissed = AtomicBoolean(false)
            // Holds the ad from the moment it reaches showInterstitial. getAndSet(null) in both
            // onDismissed and finishInterstitial lets only one of them destroy it.
            val adRef = AtomicReference<ai1?>(null)
            var watchdog: Runnable? = null
            val format = AdFormat.PostGenerateInterstitial

            // Completes the call once; an ad that was never dismissed is destroyed here.
            fun finishInterstitial(outcome: InterstitialOutcome) {
                if (!finished.compareAndSet(false, true)) return
                Watchdogs.cancel(watchdog)
                val pending = if (dismissed.get()) null else adRef.getAndSet(null)
                if (pending != null) {
                    try {
                        pending.destroy()
                    } catch (e: Throwable) {
                    }
                }
                // After cancellation the continuation is no longer active, so the outcome is
                // dropped instead of resuming a cancelled call.
                if (cont.isActive) cont.resume(outcome)
            }

            fun showInterstitial(ad: ai1) {
                adRef.set(ad)
                // A load that completes after a timeout or a cancellation arrives here with
                // finished already set, and the ad is destroyed without being shown.
                if (finished.get()) {
                    try {
                        ad.destroy()
                    } catch (e: Throwable) {
                    }
                    return
                }
                // Eligibility is checked again at show time because up to 5000 ms may have passed
                // since the request, and the activity may no longer be usable.
                if (!activity.isUsable() || !adProvider.isEligible(format, adUnitId)) {
                    finishInterstitial(InterstitialEligibilityError("eligibility_changed"))
                    return
                }

                // Turns ad events into analytics; only onDismissed and onFailedToShow end the
                // call.
                val callback = object : AdCallback() {
                    override fun onImpression() {
                        analytics.log("ad_impression", format, null)
                    }
                    override fun onRevenue(revenue: AdRevenue) {
                        analytics.log("ad_revenue", format, null)
                    }
                    override fun onClicked() {
                        analytics.log("ad_click", format, null)
                    }
                    override fun onDismissed() {
                        dismissed.set(true)
                        analytics.log("ad_dismissed", format, null)
                        val current = adRef.getAndSet(null)
                        if (current != null) {
                            try {
                                current.destroy()
                            } catch (e: Throwable) {
                            }
                        }
                        finishInterstitial(InterstitialCompleted)
                    }
                    override fun onFailedToShow(error: AdShowError) {
                        Log.w("MiteFenAdOrchestrator", "Interstitial failed to show. code=${error.code}")
                        analytics.log("ad_failed", format, "show_${error.code}")
                        finishInterstitial(InterstitialError("show_${error.code}"))
                    }
                }
                ad.c.setValue(ad, ai1.e[0], callback)

                // The watchdog bounds the load only: a shown ad ends the call when it is dismissed
                // or fails to show, however long it is viewed.
                Watchdogs.cancel(watchdog)
                // A throwing show call ends the request at once with show_exception.
                runCatching { ad.b.a(activity) }.onFailure { t ->
                    Log.e("MiteFenAdOrchestrator", "Interstitial show threw.", t)
                    analytics.log("ad_failed", format, "show_exception")
                    finishInterstitial(InterstitialError("show_exception"))
                }
            }

            // Fires only if no ad has reached showInterstitial in time. A cached ad cancels it
            // almost at once. After it fires, a late load is destroyed unshown.
            val onTimeout = Runnable {
                finishInterstitial(InterstitialError("watchdog_timeout"))
            }
            // Bounds the load at 5000 ms from this point; showInterstitial cancels it.
            watchdog = Watchdogs.schedule(5000L, "interstitial_watchdog", onTimeout)
            // A cancelled call shows no ad that loads after it.
            cont.invokeOnCancellation {
                finished.set(true)
                Watchdogs.cancel(watchdog)
            }

            // A cached ad skips the request and its ad_request event; otherwise the ad is loaded
            // now and shown from onAdLoaded.
            if (cached != null) {
                showInterstitial(cached)
            } else {
                analytics.log("ad_request", format, null)
                // A synchronous throw from the loader ends the call with load_exception at once,
                // without waiting for the watchdog.
                runCatching {
                    AdLoader.loadInterstitial(
                        AdLoadRequest(
                            adUnitId, LinkedHashSet(), null, LinkedHashMap(), Bundle(),
                            HashSet(), HashSet(), LinkedHashMap(), null,
                        ),
                        object : AdLoadListener<ai1> {
                            override fun onAdLoaded(ad: ai1) {
                                showInterstitial(ad)
                            }

                            override fun onAdFailedToLoad(error: AdLoadFailure) {
                                Log.e("MiteFenAdOrchestrator", "Interstitial load failed. code=${error.code}")
                                analytics.log("ad_failed", format, "load_${error.code}")
                                finishInterstitial(InterstitialError("load_${error.code}"))
                            }
                        },
                    )
                }.onFailure { t ->
                    Log.e("MiteFenAdOrchestrator", "Interstitial load threw.", t)
                    analytics.log("ad_failed", format, "load_exception")
                    finishInterstitial(InterstitialError("load_exception"))
                }
            }
        }
    }

    fun preloadRewarded() {
        val format = AdFormat.ZeroCreditRewarded
        val loaded = adProvider.lookup(format, format.kind) as? AdAvailable ?: return
        val adUnitId = loaded.adUnitId
        if (!rewardedCache.tryBeginLoad(adUnitId)) return

        analytics.log("ad_request", format, null)
        runCatching {
            AdLoader.loadRewarded(
                AdLoadRequest(
                    adUnitId, LinkedHashSet(), null, LinkedHashMap(), Bundle(),
                    HashSet(), HashSet(), LinkedHashMap(), null,
                ),
                object : AdLoadListener<lw2> {
                    override fun onAdLoaded(ad: lw2) {
                        rewardedCache.store(adUnitId, ad)
                    }
                    override fun onAdFailedToLoad(error: AdLoadFailure) {
                        rewardedCache.store(adUnitId, null)
                        Log.e("MiteFenAdOrchestrator", "Rewarded preload failed. code=${error.code}")
                        analytics.log("ad_failed", format, "load_${error.code}")
                    }
                },
            )
        }.onFailure { t ->
            rewardedCache.store(adUnitId, null)
            Log.e("MiteFenAdOrchestrator", "Rewarded preload threw.", t)
            analytics.log("ad_failed", format, "load_exception")
        }
    }

    /**
     * Same flow as loadInterstitial with a 15000 ms watchdog. The outcome depends on whether a
     * reward arrived before dismissal: RewardedCompleted with that reward, RewardedDismissed
     * without one, or RewardedError with a reason.
     */
    suspend fun loadRewarded(activity: Activity, adUnitId: String): RewardedOutcome {
        val cached = rewardedCache.take(adUnitId)
        return suspendCancellableCoroutine { cont ->
            val finished = AtomicBoolean(false)
            val dismissed = AtomicBoolean(false)
            // Keeps the last reward reported by the reward listener; onDismissed reads it to
            // choose the outcome.
            val earned = AtomicReference<RewardInfo?>(null)
            val adRef = AtomicReference<lw2?>(null)
            var watchdog: Runnable? = null
            val format = AdFormat.ZeroCreditRewarded

            // Completes the call once; an ad that was never dismissed is destroyed here.
            fun finishRewarded(outcome: RewardedOutcome) {
                if (!finished.compareAndSet(false, true)) return
                Watchdogs.cancel(watchdog)
                val pending = if (dismissed.get()) null else adRef.getAndSet(null)
                if (pending != null) {
                    try {
                        pending.destroy()
                    } catch (e: Throwable) {
                    }
                }
                if (cont.isActive) cont.resume(outcome)
            }

            fun showRewarded(ad: lw2) {
                adRef.set(ad)
                // Same late-arrival guard as for the interstitial: an already finished call
                // destroys the ad unshown.
                if (finished.get()) {
                    try {
                        ad.destroy()
                    } catch (e: Throwable) {
                    }
                    return
                }
                if (!activity.isUsable() || !adProvider.isEligible(format, adUnitId)) {
                    finishRewarded(RewardedError("eligibility_changed"))
                    return
                }

                val callback = object : RewardedAdCallback() {
                    override fun onImpression() {
                        analytics.log("ad_impression", format, null)
                    }
                    override fun onRevenue(revenue: AdRevenue) {
                        analytics.log("ad_revenue", format, null)
                    }
                    override fun onClicked() {
                        analytics.log("ad_click", format, null)
                    }
                    override fun onDismissed() {
                        dismissed.set(true)
                        analytics.log("ad_dismissed", format, null)
                        val current = adRef.getAndSet(null)
                        if (current != null) {
                            try {
                                current.destroy()
                            } catch (e: Throwable) {
                            }
                        }
                        // Example: a reward of amount 10 before dismissal yields RewardedCompleted
                        // with that RewardInfo, and closing early without a reward yields
                        // RewardedDismissed. A reward reported after dismissal is not counted,
                        // because finishRewarded has already run.
                        val reward = earned.get()
                        val outcome: RewardedOutcome = if (reward != null) RewardedCompleted(reward)
                        else RewardedDismissed
                        finishRewarded(outcome)
                    }
                    override fun onFailedToShow(error: AdShowError) {
                        Log.w("MiteFenAdOrchestrator", "Rewarded failed to show. code=${error.code}")
                        analytics.log("ad_failed", format, "show_${error.code}")
                        finishRewarded(RewardedError("show_${error.code}"))
                    }
                }
                ad.c.setValue(ad, lw2.e[0], callback)
                // As for the interstitial, the watchdog bounds the load, not the rewarded view.
                Watchdogs.cancel(watchdog)

                // Logs the reward as a detail string, e.g. amount=10;type=coins for a reward of 10
                // coins.
                val rewardListener = object : RewardListener {
                    override fun onRewardEarned(rewardItem: RewardInfo) {
                        earned.set(rewardItem)
                        analytics.log(
                            "ad_reward_earned", format,
                            "amount=${rewardItem.amount};type=${rewardItem.type}",
                        )
                    }
                }

                // The reward listener is assigned to showState.n under that object's lock before
                // the show call, inside the same runCatching. A throw from either step ends the
                // call with show_exception.
                runCatching {
                    val showHandler = ad.b
                    val showState = showHandler.j()
                    synchronized(showState) {
                        showState.n = rewardListener
                    }
                    showHandler.a(activity)
                }.onFailure { t ->
                    Log.e("MiteFenAdOrchestrator", "Rewarded show threw.", t)
                    analytics.log("ad_failed", format, "show_exception")
                    finishRewarded(RewardedError("show_exception"))
                }
            }

            val onTimeout = Runnable {
                finishRewarded(RewardedError("watchdog_timeout"))
            }
            // 15000 ms bounds the load; showRewarded cancels it.
            watchdog = Watchdogs.schedule(15000L, "rewarded_watchdog", onTimeout)
            // As for the interstitial, cancellation only marks the call finished and stops the
            // watchdog. A rewarded ad that loads later is destroyed in showRewarded.
            cont.invokeOnCancellation {
                finished.set(true)
                Watchdogs.cancel(watchdog)
            }

            if (cached != null) {
                showRewarded(cached)
            } else {
                analytics.log("ad_request", format, null)
                runCatching {
                    AdLoader.loadRewarded(
                        AdLoadRequest(
                            adUnitId, LinkedHashSet(), null, LinkedHashMap(), Bundle(),
                            HashSet(), HashSet(), LinkedHashMap(), null,
                        ),
                        object : AdLoadListener<lw2> {
                            override fun onAdLoaded(ad: lw2) {
                                showRewarded(ad)
                            }

                            override fun onAdFailedToLoad(error: AdLoadFailure) {
                                Log.e("MiteFenAdOrchestrator", "Rewarded load failed. code=${error.code}")
                                analytics.log("ad_failed", format, "load_${error.code}")
                                finishRewarded(RewardedError("load_${error.code}"))
                            }
                        },
                    )
                }.onFailure { t ->
                    Log.e("MiteFenAdOrchestrator", "Rewarded load threw.", t)
                    analytics.log("ad_failed", format, "load_exception")
                    finishRewarded(RewardedError("load_exception"))
                }
            }
        }
    }

    /** The post-render interstitial: shown when its chance comes up, as ShowAdContinuation decides. */
    suspend fun showInterstitial(activity: Activity): InterstitialOutcome =
        ShowAdContinuation(this, AdFormat.PostGenerateInterstitial, activity).showInterstitial()
}
