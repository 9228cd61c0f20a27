/*
 * Drives the app's ad flows under Robolectric. Each test stores a remote config with chosen ad
 * settings in the app graph, launches the main activity, runs suspend calls on the main looper and
 * checks their outcomes and the event log. Events are the messages logged under the EventLogger
 * tag, so assertions match their exact text. AdLoader's shared static settings, failLoadsWith and
 * viewMillis, are put back in tearDown together with WorkManager.
 */
package com.mitefen.aifaceagingandchanger.ads

import android.os.Looper
import java.time.Duration
import com.mitefen.aifaceagingandchanger.MainActivity
import com.mitefen.aifaceagingandchanger.MiteFenApplication
import com.mitefen.aifaceagingandchanger.resetWorkManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import unnamed.AdFormat
import unnamed.AdLoader
import unnamed.AdsConfig
import unnamed.AppConfig
import unnamed.CareerFeature
import unnamed.ConfigSnapshot
import unnamed.DecadeFeature
import unnamed.FeatureFlag
import unnamed.FeatureSet
import unnamed.FutureFeature
import unnamed.GenerationsFeature
import unnamed.HairFeature
import unnamed.InterstitialCompleted
import unnamed.InterstitialError
import unnamed.InterstitialNotShown
import unnamed.LifeFeature
import unnamed.PlayFeature
import unnamed.PortraitFeature
import unnamed.RedirectConfig
import unnamed.RestorationLevel
import unnamed.RestoreFeature
import unnamed.RewardedNotShown
import unnamed.ShowAdContinuation
import unnamed.SuspendBlockRunner
import unnamed.TimelineFeature
import unnamed.YoungFeature

@Suppress("UNCHECKED_CAST")
@RunWith(RobolectricTestRunner::class)
class AdsTest {
    private val app = RuntimeEnvironment.getApplication() as MiteFenApplication

    @After
    fun tearDown() {
        // Both settings live on a shared object, so a failure code or view time left by one test
        // would carry into the next.
        AdLoader.failLoadsWith = null
        AdLoader.viewMillis = 0L
        resetWorkManager()
    }

    @Test
    fun theFirstLaunchShowsNoAppOpenAd() {
        // Without the first_launch_done preference, the launch finishes with no app-open ad shown.
        launch(ads())
        assertFalse(events().any { it.startsWith("ad_show") })
        assertTrue(app.graph.appOpenLaunchAd.launchFinished)
    }

    @Test
    fun aLaterLaunchShowsTheAppOpenAdOnce() {
        // commit writes the flag synchronously, so it is stored before the activity starts.
        app.getSharedPreferences("mitefen_ads", 0).edit().putBoolean("first_launch_done", true).commit()
        launch(ads())
        // Two launches must still log exactly one show and one dismiss.
        launch(ads())
        assertEquals(listOf("ad_show {format=app_open}", "ad_dismissed {format=app_open}"),
            events().filter { it.startsWith("ad_show") || it.startsWith("ad_dismissed") })
    }

    @Test
    fun aCachedAppOpenAdIsTakenWithoutANewLoad() {
        launch(ads())
        val launchAd = app.graph.appOpenLaunchAd
        // Loads an ad into the cache; idle lets the load finish.
        launchAd.refreshAd()
        idle()
        // From here every load fails with code 3, so a non-null result can only come from the
        // cache.
        AdLoader.failLoadsWith = 3
        assertNotNull(run { launchAd.waitForAd("unit-app-open", 0L) })
    }

    @Test
    fun theSkipFlagSkipsOneAppOpenChance() {
        app.getSharedPreferences("mitefen_ads", 0).edit().putBoolean("first_launch_done", true).commit()
        // Setting the skip flag before launch must suppress the ad and be consumed, leaving it
        // false.
        app.graph.adGate.skipNext.set(true)
        launch(ads())
        assertFalse(events().any { it.startsWith("ad_show") })
        assertFalse(app.graph.adGate.skipNext.get())
    }

    @Test
    fun aBusyOverlayGateKeepsTheInterstitialBack() {
        val activity = launch(ads())
        // Holding the gate under "paywall" makes the orchestrator refuse with overlay_busy; after
        // the release the same call completes.
        assertTrue(app.graph.adGate.tryAcquire("paywall"))
        assertEquals(InterstitialNotShown("overlay_busy"), run { app.graph.adOrchestrator.showInterstitial(activity) })
        app.graph.adGate.release("paywall")
        assertEquals(InterstitialCompleted, run { app.graph.adOrchestrator.showInterstitial(activity) })
    }

    @Test
    fun theInterstitialShowsAtEveryNthChance() {
        // With interval 2, the first chance answers interval_not_reached and the second shows the
        // ad and logs its impression.
        val activity = launch(ads(interval = 2))
        val orchestrator = app.graph.adOrchestrator
        assertEquals(InterstitialNotShown("interval_not_reached"), run { orchestrator.showInterstitial(activity) })
        assertEquals(InterstitialCompleted, run { orchestrator.showInterstitial(activity) })
        assertTrue("ad_impression {format=post_generate_interstitial}" in events())
    }

    @Test
    fun theZeroCreditRewardedAdCreditsTheUser() {
        val activity = launch(ads())
        val coins = app.graph.creditLedger.balance
        val before = coins.value.available()
        // The runner is cast to a suspend block and invoked with the run scope as receiver; with
        // code 21 it ends up crediting one coin through the zero-credit rewarded ad.
        run { (SuspendBlockRunner(app.graph.renderController, activity, null, 21) as suspend CoroutineScope.() -> Any?)(this) }
        assertEquals(before + 1, coins.value.available())
        assertTrue("ad_reward_earned {format=zero_credit_rewarded, detail=amount=1;type=reward}" in events())
    }

    @Test
    fun aShownAdStaysUntilItIsDismissedHoweverLongItIsViewed() {
        val activity = launch(ads())
        // idle now advances the looper 20 s, so the ad is held open that long; the interstitial
        // must still complete and the rewarded ad still credit one.
        AdLoader.viewMillis = 20_000L
        assertEquals(InterstitialCompleted, run { app.graph.adOrchestrator.showInterstitial(activity) })
        val coins = app.graph.creditLedger.balance
        val before = coins.value.available()
        run { (SuspendBlockRunner(app.graph.renderController, activity, null, 21) as suspend CoroutineScope.() -> Any?)(this) }
        assertEquals(before + 1, coins.value.available())
    }

    @Test
    fun aFailedLoadEndsTheRequestWithItsCode() {
        // Set before launch, so every load fails and the outcome carries the code as load_3.
        AdLoader.failLoadsWith = 3
        val activity = launch(ads())
        assertEquals(InterstitialError("load_3"), run { app.graph.adOrchestrator.showInterstitial(activity) })
        assertTrue("ad_failed {format=post_generate_interstitial, detail=load_3}" in events())
    }

    @Test
    fun aFormatWithoutUnitIsNotShown() {
        // An empty rewarded unit id makes showRewarded answer no_ad_unit without loading.
        val activity = launch(ads(rewardUnit = ""))
        val outcome = run { ShowAdContinuation(app.graph.adOrchestrator, AdFormat.ZeroCreditRewarded, activity).showRewarded() }
        assertEquals("no_ad_unit", (outcome as RewardedNotShown).reason)
    }

    private fun launch(config: AdsConfig): MainActivity {
        // The config goes in before the activity is built so the launch already sees it; idle then
        // runs the work the launch posted.
        app.graph.config = snapshot(config)
        return Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }
    }

    private fun <T> run(block: suspend CoroutineScope.() -> T): T {
        // The block starts on MainScope and idle drives it; getCompleted throws if the block is
        // still suspended after that.
        val result: Deferred<T> = MainScope().async { block() }
        idle()
        return result.getCompleted()
    }

    // Runs what is due, holding a shown ad open for its view time.
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(AdLoader.viewMillis))

    /**
     * Only message text is kept, in the form "name {key=value, ...}" that the assertions match.
     */
    private fun events() = ShadowLog.getLogsForTag("EventLogger").map { it.msg }

    /**
     * Six enabled switches, five unit ids, the interstitial interval, 3000L and an empty list;
     * tests vary only the rewarded unit and the interval.
     */
    private fun ads(interval: Int = 1, rewardUnit: String = "unit-rewarded") = AdsConfig(
        true, true, true, true, true, true,
        "unit-app-open", "unit-banner", "unit-interstitial", "unit-native", rewardUnit, interval, 3000L, emptyList(),
    )

    /** A remote config holding the given ad settings and an empty feature catalogue. */
    private fun snapshot(ads: AdsConfig) = ConfigSnapshot(
        "cfg", "", "com.mitefen.aifaceagingandchanger", "", "", "", "", ads, RedirectConfig(false, "", true, "", ""),
        AppConfig(
            0,
            FeatureSet(
                FutureFeature(0, ArrayList<Int>(), null), TimelineFeature(0, "", emptyList()), HairFeature(0, "", emptyList()),
                YoungFeature(0, "", emptyList()),
                RestoreFeature(0, 0, RestorationLevel.STANDARD, RestorationLevel.STANDARD, false, emptyList()),
                GenerationsFeature(0, "", ArrayList<Any>()), FeatureFlag(0, emptyList()), FeatureFlag(0, emptyList()),
                DecadeFeature(0, "", emptyList()), LifeFeature(0, "", emptyList()), CareerFeature(0, "", emptyList()),
                PortraitFeature(0, "", emptyList()), PlayFeature(emptyList(), 0, 1),
            ),
            emptyMap(), emptyMap(),
        ),
    )
}
