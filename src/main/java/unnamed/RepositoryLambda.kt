package unnamed

import java.io.File

/** The submit-file flow's file load (a suspend block): stages a copy of the photo file for the render. */
class RepositoryLambda(
    private val repository: GalleryRepository,
    private val file: File,
    @Suppress("UNUSED_PARAMETER") completion: CoroutineContinuation?,
    @Suppress("UNUSED_PARAMETER") kind: Int,
) : TwoArgFunction {
    override fun invoke(scope: Any?, continuation: Any?): File = repository.stagedCopy(file)
}
