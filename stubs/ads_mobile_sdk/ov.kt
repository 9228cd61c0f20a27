package ads_mobile_sdk

import android.app.Activity
import android.os.Handler
import android.os.Looper
import unnamed.AdLoader
import unnamed.AdShowError
import unnamed.LoadedAd
import unnamed.RewardInfo
import unnamed.RewardListener

/**
 * Stand-in for the GMA Next-Gen SDK's loaded full-screen ad. Showing it through [b] reports its
 * events on the main thread: shown, the reward (rewarded ads), dismissed (AdLoader.viewMillis
 * later); or a show failure with the SDK's code: 1 shown before, 2 destroyed (not ready), 3 the
 * activity is going away.
 */
abstract class ov(@JvmField val adUnitId: String) : LoadedAd {
    @JvmField val b = ShowHandler(this)
    @Volatile private var destroyed = false
    private var shown = false

    override fun destroy() {
        destroyed = true
    }

    internal fun show(activity: Activity, reward: RewardListener?) {
        val code = when {
            shown -> 1
            destroyed -> 2
            activity.isFinishing || activity.isDestroyed -> 3
            else -> 0
        }
        shown = true
        val main = Handler(Looper.getMainLooper())
        main.post {
            if (code != 0) {
                failed(AdShowError(code))
            } else {
                shown()
                reward?.onRewardEarned(RewardInfo(1, "reward"))
                main.postDelayed(::dismissed, AdLoader.viewMillis)
            }
        }
    }

    protected abstract fun shown()
    protected abstract fun dismissed()
    protected abstract fun failed(error: AdShowError)

    /** The show call of an ad; [n] is the reward listener of a rewarded ad, set under j()'s lock. */
    class ShowHandler internal constructor(private val ad: ov) {
        @JvmField var n: RewardListener? = null

        fun j(): ShowHandler = this

        fun a(activity: Activity) = ad.show(activity, synchronized(this) { n })
    }
}
