/*
 * Launches an app-open ad prefetch in scope, then suspends on allow. Once allow completes, it
 * launches result tracking with that value, so the prefetch runs alongside the wait, outside the
 * caller.
 */
package unnamed

import android.app.Activity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch

internal class SuspendedCheck(private val scope: CoroutineScope, private val repository: AppOpenLaunchAd, private val owner: Activity) {
    suspend operator fun invoke(
        allow: Deferred<Boolean>,
        firstAdDelayMillis: Long,
    ) {
        scope.launch { repository.prefetchAppOpen(firstAdDelayMillis, owner = owner) }
        val showInAppOpenAd = allow.await()
        scope.launch { repository.trackResultIfApplicable(showInAppOpenAd, owner) }
    }

}
