/*
 * Decides whether an interstitial or rewarded ad may be shown, returning a not-shown outcome with
 * a reason at the first failing check. Both paths look up the ad, check the activity and take a
 * named slot from the manager's policy. The interstitial path also counts attempts in preferences.
 * After loading returns or throws, the slot is released and the next ad of that kind is preloaded.
 */
package unnamed

import android.app.Activity
import java.util.Locale

class ShowAdContinuation(
    private val manager: MiteFenAdOrchestrator,
    private val request: AdFormat,
    private val activity: Activity,
) {

    suspend fun showInterstitial(): InterstitialOutcome {
        val result = manager.adProvider.lookup(request, AdKind.Interstitial)
        if (result !is AdAvailable) {
            val reason = (result as AdUnavailable).reason
            // Joins the wordBoundary pattern's two groups with an underscore and lowercases in
            // Locale.US, so the reason does not vary with the device locale.
            val format = AdReasonFormat.wordBoundary.replace(reason.name, "\$1_\$2").lowercase(Locale.US)
            return InterstitialNotShown(format)
        }
        // A missing config gives 1, and values below 1 become 1, so every chance passes.
        val interval = manager.adProvider.configSource.latest()?.interstitialInterval ?: 1
        val scheduler = manager.scheduler
        // Counts every chance and lets through only each interval-th one.
        val chances = synchronized(scheduler) {
            val every = (if (interval < 1) 1 else interval).toLong()
            var count = scheduler.prefs.getLong("interstitial_chances", 0L)
            if (count < 0L) {
                count = 0L
            }
            // Wraps to 1 at Long.MAX_VALUE. With interval 3, stored counts 0, 1 and 2 give 1, 2
            // and 3, and only the third passes.
            val next = if (count != Long.MAX_VALUE) 1L + count else 1L
            scheduler.prefs.edit().putLong("interstitial_chances", if (next < 0L) 0L else next).commit()
            next % every == 0L
        }
        if (!chances) return InterstitialNotShown("interval_not_reached")
        if (!ActivityChecks.isUsable(activity)) return InterstitialNotShown("activity_gone")
        if (!manager.policy.tryAcquire("interstitial")) return InterstitialNotShown("overlay_busy")
        try {
            return manager.loadInterstitial(activity, result.adUnitId)
        } finally {
            manager.policy.release("interstitial")
            manager.preloadInterstitial()
        }
    }

    suspend fun showRewarded(): RewardedOutcome {
        val result = manager.adProvider.lookup(request, AdKind.Rewarded)
        if (result !is AdAvailable) {
            val reason = (result as AdUnavailable).reason
            val format = AdReasonFormat.wordBoundary.replace(reason.name, "\$1_\$2").lowercase(Locale.US)
            return RewardedNotShown(format)
        }
        if (!ActivityChecks.isUsable(activity)) return RewardedNotShown("activity_gone")
        if (!manager.policy.tryAcquire("rewarded")) return RewardedNotShown("overlay_busy")
        try {
            return manager.loadRewarded(activity, result.adUnitId)
        } finally {
            manager.policy.release("rewarded")
            manager.preloadRewarded()
        }
    }
}
