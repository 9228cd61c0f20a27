/*
 * Submits one request as a resumable coroutine. It optionally loads the partner photo as a file on
 * the IO dispatcher, sends a request through the controller, and then either starts rendering or
 * reports the failure and resets the studio state to idle. On every exit, a cleanup lambda runs
 * under NonCancellable unless submitted was set; when submitted is set, the controller's current
 * session is cleared if it is still this one. The label field numbers the resume points, while
 * fileRef, savedFileRef and error carry the file holder and a pending throwable across
 * suspensions.
 */
package unnamed

import java.io.File
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.NoWhenBranchMatchedException as NoBranchMatchedException
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope as CoroutineScopeHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import unnamed.CrashKey as ErrorContextKey
import unnamed.Outcome as SubmitOutcome
import unnamed.Outcome.Failure as FailureOutcome
import unnamed.Outcome.Success as SuccessOutcome
import unnamed.RenderJob as SubmitResponse
import unnamed.StudioState as UiState

/**
 * submitted is set only after a successful response, and every exit path reads it to choose
 * between cleanup and clearing the session.
 */
class SubmitFileCoroutine(
    @JvmField val photo: PartnerPhoto?,
    @JvmField val requestId: String?,
    @JvmField val uploadParams: UploadSettings,
    @JvmField val filePath: String?,
    @JvmField val mediaType: String?,
    @JvmField val fileSize: Int,
    @JvmField val controller: InterstitialController,
    @JvmField val model: String?,
    @JvmField val route: FeatureType?,
    @JvmField val options: Param?,
    @JvmField val studioState: UiState?,
    @JvmField val submitted: AtomicBoolean,
    @JvmField val badge: String?,
    @JvmField val credit: CreditReservation?,
    @JvmField val session: SessionStore?,
    completion: CoroutineContinuation?
) : SuspendLambdaBase(2, completion), TwoArgFunction {

    /**
     * fileRef and savedFileRef hold the same Ref whose element is the loaded file; the state 1
     * resume reads savedFileRef, and the state 2 resume reads fileRef.
     */
    @JvmField var fileRef: Ref? = null
    @JvmField var error: Throwable? = null
    @JvmField var savedFileRef: Ref? = null
    @JvmField var label = 0
    @JvmField var scopeArg: Any? = null

    /**
     * Copies every captured value into a new instance and keeps the scope argument; invoke then
     * runs it from label 0 with Unit.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        val lambda = SubmitFileCoroutine(
            photo,
            requestId,
            uploadParams,
            filePath,
            mediaType,
            fileSize,
            controller,
            model,
            route,
            options,
            studioState,
            submitted,
            badge,
            credit,
            session,
            completion
        )
        lambda.scopeArg = value
        return lambda
    }

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScopeHandle?, p2 as CoroutineContinuation?) as SubmitFileCoroutine)
            .invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val settings = uploadParams
        val featureId = settings.id
        val state = label
        val path = filePath
        val idleState = IdleStatus
        val id = requestId
        val done = submitted
        val suspended = COROUTINE_SUSPENDED
        val ref: Ref?
        when (state) {
            // A new run gets a fresh Ref, and throwOnFailure still checks the start value.
            0 -> ref = Ref().also { CoroutineUtils.throwOnFailure(result) }
            1 -> ref = savedFileRef
            2 -> ref = fileRef
            3, 4 -> {
                CoroutineUtils.throwOnFailure(result)
                return Unit
            }
            5 -> {
                val pending = error
                CoroutineUtils.throwOnFailure(result)
                // The throwable saved before the cleanup suspension is rethrown once cleanup has
                // finished.
                throw pending!!
            }
            else -> {
                Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }

        // pending collects a cancellation or a failure of the error handling itself, and decides
        // whether the method returns or throws after cleanup.
        var pending: Throwable? = null
        try {
            val response: Any?
            if (state == 2) {
                CoroutineUtils.throwOnFailure(result)
                response = result
            } else {
                // Loads the photo file in the background; any failure leaves no file.
                var loaded: Any?
                if (state == 0) {
                    val source = photo
                    if (source == null) {
                        loaded = null
                    } else {
                        try {
                            val repository = controller.galleryRepo
                            val sourceFile = File(source.path)
                            // The fields are set before the suspending call so a resume at label 1
                            // finds the same Ref.
                            scopeArg = null
                            fileRef = ref
                            error = null
                            savedFileRef = ref
                            label = 1
                            val fileResult = CoroutineBuilders.withContext(
                                Dispatchers.IO,
                                RepositoryLambda(repository, sourceFile, null, 4),
                                this
                            )
                            if (fileResult === suspended) {
                                return suspended
                            }
                            loaded = fileResult as File?
                        } catch (e: Throwable) {
                            loaded = ResultFailure(e)
                        }
                    }
                } else {
                    try {
                        CoroutineUtils.throwOnFailure(result)
                        loaded = result as File?
                    } catch (e: Throwable) {
                        loaded = ResultFailure(e)
                    }
                }
                // For example, if the load throws, loaded becomes a ResultFailure and file becomes
                // null, so the request is still sent with a null file path.
                val file = (if (loaded is ResultFailure) null else loaded) as File?

                ref!!.element = file
                // The path is read back from the Ref, which the success branch and the cleanup
                // lambda also receive.
                val stored = ref.element as File?
                val request = FileRequest(fileSize, id, settings.id, path, mediaType, stored?.absolutePath)
                controller.taskReporter.reportSubmit(id, featureId, model, route)
                scopeArg = null
                fileRef = ref
                error = null
                savedFileRef = null
                label = 2
                // A resume at label 2 skips the file step and takes the submit outcome directly
                // from result.
                response = controller.submit(settings.id, route, options, studioState, request, this)
                if (response === suspended) {
                    return suspended
                }
            }

            val outcome = response as SubmitOutcome<*>?
            if (outcome is FailureOutcome) {
                controller.taskReporter.reportFailed(id, featureId, "submit_error", model)
                controller.progressTimer.stop()
                // Puts the upload state back to idle.
                val stateCell = controller.stateStore.state
                // This compare-and-set loop re-reads the current value and retries whenever
                // another writer changed it between the read and the set, so the copy is always
                // built from the latest state.
                do {
                    val value = stateCell.value
                } while (!stateCell.compareAndSet(
                        value,
                        UiState.copy(
                            value as UiState, idleState, null, null, null, null, null, 0, false,
                            false, false, null, 0.0f, null, null, false, false, null, 523774
                        )
                    )
                )
                controller.stateStore.showError(CoroutineUtils.errorMessage(outcome.error), null)
            } else if (outcome is SuccessOutcome) {
                val submission = outcome.value as SubmitResponse
                controller.taskReporter.reportQueued(submission.id, featureId, model, route)
                // submitted is set before startRender, so the cleanup below is skipped for this
                // run even if startRender throws.
                done.set(true)
                val stored = ref!!.element as File?
                controller.startRender(
                    RenderRequest(submission, settings.id, path!!, badge!!, model, credit!!, stored?.absolutePath)
                )
            } else {
                throw NoBranchMatchedException()
            }
        } catch (e: CancellationException) {
            // Cancellation skips reporting and is rethrown after the exit steps below.
            pending = e
        } catch (e: Throwable) {
            // If reporting or the state reset throws, that throwable replaces the original one as
            // pending.
            try {
                val reporter = controller.logger
                val context = Collections.singletonMap(ErrorContextKey.ActiveFeature, featureId)
                reporter.recordNonFatal(e, "submit", context)
                controller.taskReporter.reportFailed(id, featureId, "submit_error", model)
                controller.progressTimer.stop()
                // Puts the upload state back to idle.
                val stateCell = controller.stateStore.state
                do {
                    val value = stateCell.value
                } while (!stateCell.compareAndSet(
                        value,
                        UiState.copy(
                            value as UiState, idleState, null, null, null, null, null, 0, false,
                            false, false, null, 0.0f, null, null, false, false, null, 523774
                        )
                    )
                )
                controller.stateStore.showError("Something went wrong \u2014 your coins weren't used.", null)
            } catch (t: Throwable) {
                pending = t
            }
            // Reached only when the error handling succeeded; label 4 marks a cleanup that ends by
            // returning Unit.
            if (pending == null) {
                if (!done.get()) {
                    val cleanup = ControllerLambda(controller, session, ref, null, 5)
                    scopeArg = null
                    fileRef = null
                    error = null
                    savedFileRef = null
                    label = 4
                    if (CoroutineBuilders.withContext(NonCancellable, cleanup, this) === suspended) {
                        return suspended
                    }
                    return Unit
                }
                // With submitted set, no cleanup runs, and the session is cleared only if it is
                // still this run's session, so a newer session is left alone.
                if (controller.currentSession === session) {
                    controller.currentSession = null
                }
                return Unit
            }
        }

        // Reached after an outcome was handled normally or after a cancellation; with nothing
        // pending, the same exit steps run and resume at label 3.
        if (pending == null) {
            if (!done.get()) {
                val cleanup = ControllerLambda(controller, session, ref, null, 5)
                scopeArg = null
                fileRef = null
                error = null
                label = 3
                if (CoroutineBuilders.withContext(NonCancellable, cleanup, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            if (controller.currentSession === session) {
                controller.currentSession = null
            }
            return Unit
        }

        // The pending throwable is stored in error before cleanup so the label 5 resume can throw
        // it; if cleanup completes without suspending, it is thrown right here.
        if (!done.get()) {
            val cleanup = ControllerLambda(controller, session, ref, null, 5)
            scopeArg = null
            fileRef = null
            error = pending
            savedFileRef = null
            label = 5
            if (CoroutineBuilders.withContext(NonCancellable, cleanup, this) === suspended) {
                return suspended
            }
        } else if (controller.currentSession === session) {
            controller.currentSession = null
        }
        throw pending
    }
}
