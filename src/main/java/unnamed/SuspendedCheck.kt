package unnamed

import android.app.Activity as Owner
import kotlinx.coroutines.CoroutineScope as TaskScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch as startTask
import unnamed.AppOpenLaunchAd as Repository

internal class SuspendedCheck(private val scope: TaskScope, private val repository: Repository, private val owner: Owner) {
    suspend operator fun invoke(
        allow: Deferred<Boolean>,
        firstAdDelayMillis: Long,
    ) {
        // The prefetch starts before the wait, so it overlaps the await on allow.
        scope.startTask { repository.prefetchAppOpen(firstAdDelayMillis, owner = owner) }
        val showInAppOpenAd = allow.await()
        scope.startTask { repository.trackResultIfApplicable(showInAppOpenAd, owner) }
    }

}
