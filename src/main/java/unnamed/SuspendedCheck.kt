package unnamed

internal class SuspendedCheck(private val scope: TaskScope, private val repository: Repository, private val owner: Owner) {
    suspend operator fun invoke(
        allow: Timeout,
        firstAdDelayMillis: Long,
    ) {
        // The prefetch starts before the wait, so it overlaps the await on allow.
        scope.startTask { repository.prefetchAppOpen(firstAdDelayMillis, owner = owner) }
        val showInAppOpenAd = allow.await()
        scope.startTask { repository.trackResultIfApplicable(showInAppOpenAd, owner) }
    }

}
