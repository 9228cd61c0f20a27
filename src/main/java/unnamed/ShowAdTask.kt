package unnamed

import android.app.Activity
import kotlin.coroutines.Continuation

/** A `suspend CoroutineScope.() -> RewardedOutcome` block showing the rewarded ad of [format] over [activity]. */
class ShowAdTask(
    private val adManager: MiteFenAdOrchestrator,
    private val format: AdFormat,
    private val activity: Activity,
    completion: Any?,
    kind: Int,
) : (Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, cont: Any?): Any? =
        callSuspend(cont as Continuation<*>) { ShowAdContinuation(adManager, format, activity).showRewarded() }
}
