package unnamed

import java.io.File

/**
 * The submit-file flow's cleanup when its submit never went through (a suspend block run under
 * NonCancellable): the session's coins go back, its staged file goes, and the session ends.
 */
class ControllerLambda(
    private val controller: InterstitialController,
    private val session: SessionStore?,
    private val fileRef: Ref?,
    @Suppress("UNUSED_PARAMETER") completion: CoroutineContinuation?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : TwoArgFunction {
    override fun invoke(scope: Any?, continuation: Any?): Any {
        session?.let { controller.releaseCredit(it.credit) }
        controller.galleryRepo.removeStagedFile(fileRef?.element as File?)
        if (controller.currentSession === session) controller.currentSession = null
        return Unit
    }
}
