package unnamed

import kotlinx.coroutines.Job

/** Kind 17: when a photo import ends, drops its job from the view model's running imports if still there. */
class JobCompletion(
    private val session: GalleryViewModel,
    private val slot: PhotoSlot,
    private val job: Job,
    kind: Int,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        session.activeJobs.remove(slot, job)
    }
}
