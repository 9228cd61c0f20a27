// Drives coroutine continuations by hand, so it reaches into the stdlib's coroutine and Result internals.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.InputEvent
import java.io.File
import java.util.Collections
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import com.google.gson.JsonObject as JsonObjectNode
import unnamed.AdsSdk as AdsInitializer
import unnamed.EventLogger as Analytics
import unnamed.InterstitialController as GenerationViewModel
import unnamed.InterstitialController as UiStateOwner
import unnamed.InvalidPayloadError as ApiError
import unnamed.Outcome.Failure as ApiFailure
import unnamed.Outcome.Success as ApiSuccess
import unnamed.RenderRequest as CreationTicket
import unnamed.RewardedCompleted as RewardedAdEarned
import unnamed.RewardedDismissed as RewardedAdSkipped
import unnamed.RewardedError as RewardedAdFailed
import unnamed.RewardedOutcome as RewardedAdResult
import unnamed.Status as GenerationPhase
import unnamed.StatusResponse as GenerationStatus
import unnamed.StudioState as GenerationUiState

/**
 * One suspend block out of several; [caseIndex] selects which body runs and how the captures are read.
 */
internal class SuspendBlockRunner : kotlin.coroutines.jvm.internal.SuspendLambda, (Any?, Any?) -> Any? {
    /**
     * The resume point of the running block. It is 0 on first entry. Each case sets it just before
     * a suspending call, so that when resumeWith re-enters invokeSuspend, the case skips the work
     * already done and only unwraps the resumed value. A label that a case does not expect makes
     * that case throw IllegalStateException.
     */
    @JvmField
    var label: Int = 0
    /**
     * Selects the body that invokeSuspend runs and the casts that create and invoke apply. Values
     * 0 through 28 have their own branches, and any other value falls into the transition-session
     * body. It never changes after construction and is copied unchanged into each runner that
     * create builds.
     */
    @JvmField
    val caseIndex: Int
    /**
     * The last captured value, fixed at construction. Each case casts it to its own type, so a
     * runner whose caseIndex does not match what was stored here fails with ClassCastException
     * only when that case reads it.
     */
    @JvmField
    val thirdCapture: Any?
    @JvmField
    var secondCapture: Any? = null
    /**
     * firstCapture and secondCapture are mutable because they do double duty. Besides the
     * captures, some cases park locals here across a suspension: the channel and iterator in case
     * 13, the loaded StoreData in case 4, the pending Throwable in the transition body. Cases
     * clear them to null before a final suspending call so that finished values are not kept
     * alive.
     */
    @JvmField
    var firstCapture: Any? = null

    /**
     * This constructor is used by the single-capture cases 4, 13 and 16. The SuspendLambda arity
     * is always 2. For cases 4 and 16, create then writes the invoke receiver into secondCapture,
     * because those bodies later reuse firstCapture for a value of their own.
     */
    constructor(thirdCapture: Any?, completion: kotlin.coroutines.Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.thirdCapture = thirdCapture
    }

    /**
     * This is the two-capture form. For most cases that use it, create afterwards stores the
     * receiver passed to invoke in firstCapture. Case 20 does not, and fills firstCapture itself
     * with a Ref. Case 7 also uses this form with a null completion to build the case-6 runner
     * that it hands to MutexTask.
     */
    constructor(secondCapture: Any?, thirdCapture: Any?, completion: kotlin.coroutines.Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
    }

    /**
     * This form is used where all three values are known when the block is built (cases 0, 2, 7,
     * 10, 11, 12, 15, 17, 25 and 27). create ignores its receiver argument for these cases, so the
     * scope passed to invoke is not stored.
     */
    constructor(firstCapture: Any?, secondCapture: Any?, thirdCapture: Any?, completion: kotlin.coroutines.Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
    }

    /**
     * Case 21 body. On first entry it shows a zero-credit rewarded ad through ShowAdTask on the
     * main dispatcher's immediate variant, using the Activity held in thirdCapture, and suspends
     * until the ad result arrives. It then reacts to that result. After every outcome it re-checks
     * the open credit dialog: it either starts generation, when the balance now covers the cost,
     * or refreshes the balance the dialog shows.
     */
    private fun handleRewardedResult(result: Result<Any?>): Any? {
        val viewModel = secondCapture as GenerationViewModel
        val state = label
        val outcome: Any?
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            outcome = try {
                result.throwOnFailure()
                result.value as RewardedAdResult
            } catch (e: Throwable) {
                Result.Failure(e)
            }
        } else {
            result.throwOnFailure()
            val activity = thirdCapture as Activity
            outcome = try {
                val adManager = viewModel.adOrchestrator
                // The receiver that create stored in firstCapture is not needed after the ad call,
                // so it is dropped before suspending.
                firstCapture = null
                label = 1
                val placement = AdFormat.ZeroCreditRewarded
                // this is passed as the continuation. When the ad finishes asynchronously,
                // invokeSuspend is called again with label 1 and the RewardedAdResult, which
                // enters the resume branch above.
                val shown = CoroutineBuilders.withContext(
                    MainDispatcherHolder.dispatcher.immediate,
                    ShowAdTask(adManager, placement, activity, null, 1),
                    this
                )
                if (shown === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                shown as RewardedAdResult
            } catch (e: Throwable) {
                Result.Failure(e)
            }
        }
        // Wrapping outcome in Result and asking for exceptionOrNull separates the two shapes
        // outcome can take. A real RewardedAdResult gives null, while a Result.Failure gives its
        // exception. For example, an exception with message "no fill" becomes RewardedAdFailed("no
        // fill"), and one with a null message becomes RewardedAdFailed("rewarded_error").
        val error = Result<Any?>(outcome).exceptionOrNull()
        val adResult = (if (error != null) RewardedAdFailed(error.message ?: "rewarded_error") else outcome) as RewardedAdResult
        if (adResult is RewardedAdEarned) {
            val credits = viewModel.creditLedger
            // One coin for each rewarded ad watched to the end.
            credits.add(1)
            val analytics = viewModel.eventLogger
            // The balance is read after add, so balance_after reports the ledger as it stands once
            // this ad's coin has been added.
            val balance = viewModel.creditLedger.balance.value.available()
            val map = Collections.singletonMap("balance_after", balance)
            analytics.logEvent("rewarded_credit_earned", map)
        } else if (adResult != RewardedAdSkipped) {
            if (adResult !is RewardedAdFailed) {
                throw NoWhenBranchMatchedException()
            }
            val holder = viewModel.stateStore
            val stateFlow = holder.state as AtomicStateFlow
            // This is a compare-and-set retry loop. It re-reads the state on each try, so an
            // update made elsewhere between the read and the write is not overwritten. When no
            // credit dialog is open, the unchanged state is written back and the loop ends on the
            // first attempt.
            do {
                val current = stateFlow.value
                var updated = current as GenerationUiState
                val offer = updated.creditDialog
                if (offer != null) {
                    updated = updated.copy(creditDialog = offer.copy(rewardedAvailable = false, message = "No ad available right now. Please try again later."))
                }
            } while (!stateFlow.compareAndSet(current, updated))
        }
        // This part runs after every outcome, including skipped and failed. It reads the store's
        // current dialog, not the one seen before the ad, so a dialog closed meanwhile is left
        // alone.
        val holder = viewModel.stateStore
        val updateHolder = viewModel.stateStore
        val offer = holder.currentState().creditDialog
        if (offer != null) {
            val balance = viewModel.creditLedger.balance.value.available()
            // The comparison uses >=, so an exact balance is enough. For example, with cost 3 and
            // 3 coins available, the dialog is cleared and generate() is called. With 2 coins
            // available, the dialog stays open and its balance field is set to 2.
            if (balance >= offer.cost) {
                val stateFlow = updateHolder.state as AtomicStateFlow
                do {
                    val current = stateFlow.value
                } while (!stateFlow.compareAndSet(current, (current as GenerationUiState).copy(creditDialog = null)))
                viewModel.generate()
            } else {
                val stateFlow = updateHolder.state as AtomicStateFlow
                do {
                    val current = stateFlow.value
                    var updated = current as GenerationUiState
                    val currentOffer = updated.creditDialog
                    if (currentOffer != null) {
                        updated = updated.copy(creditDialog = currentOffer.copy(balance = balance))
                    }
                } while (!stateFlow.compareAndSet(current, updated))
            }
        }
        return Unit
    }

    /**
     * Case 27 body. It builds a new TimedBlock from the outer block's primary, secondary and
     * tertiary values with this runner as its completion, fills in the input and the event's
     * timestamp, and starts it directly. When that block completes later, this runner resumes at
     * label 1, where it only rethrows a failure and returns Unit.
     */
    private fun resumeTimedBlock(result: Result<Any?>): Any? {
        val state = label
        val done = Unit
        if (state != 0) {
            if (state != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            val outer = firstCapture as TimedBlock
            val input = secondCapture as TimedInput
            val timestamp = (thirdCapture as TimedEvent).timestamp
            label = 1
            val next = TimedBlock(outer.primary, outer.secondary, outer.tertiary, this)
            next.input = input
            next.timestamp = timestamp
            // Unit is passed as the raw first result for the new block's starting step, the same
            // way invoke starts a runner with a successful Unit result.
            val outcome = next.invokeSuspend(done)
            if (outcome === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return done
    }

    /**
     * Case 28 body. It has two suspension points: joining the JobHandle (label 1) and then
     * invoking the stored two-argument block with the scope (label 2). At label 2 the block's
     * result is discarded, and the runner returns Unit unless the block failed.
     */
    private fun awaitThenInvoke(result: Result<Any?>): Any? {
        val state = label
        val scope: CoroutineScope
        if (state != 0) {
            if (state != 1) {
                if (state == 2) {
                    result.throwOnFailure()
                    return Unit
                }
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            scope = firstCapture as CoroutineScope
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            scope = firstCapture as CoroutineScope
            val job = secondCapture as JobHandle
            // The scope is written back to firstCapture before join, so the label-1 resumption can
            // read it. It is cleared again before the block is invoked, because nothing after that
            // call needs it.
            firstCapture = scope
            label = 1
            if (job.join(this) === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        val block = thirdCapture as Function2<Any?, Any?, Any?>
        firstCapture = null
        label = 2
        if (block.invoke(scope, this) === COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        return Unit
    }

    /**
     * Builds the runner that actually executes a call. It copies the captures into a fresh
     * SuspendBlockRunner of the same case, with the caller's continuation as completion, and
     * stores the receiver where the case expects it. invoke only ever runs the copy, so this
     * instance keeps label 0 and can be invoked again.
     */
    override fun create(value: Any?, completion: kotlin.coroutines.Continuation<*>): kotlin.coroutines.Continuation<Unit> {
        val continuation = completion as kotlin.coroutines.Continuation<Any?>
        val captured = thirdCapture
        // The receiver is placed in firstCapture for most cases and in secondCapture for cases 4
        // and 16. It is ignored entirely by the cases built with the three-capture or
        // single-capture form without an assignment, for example 0, 2, 13, 20 and the transition
        // body.
        val created = when (caseIndex) {
            0 -> SuspendBlockRunner(firstCapture as InteractionSource, secondCapture as InteractionEvent, captured as Disposable?, continuation, 0)
            1 -> {
                val runner = SuspendBlockRunner(secondCapture as SnapshotStateHolder, captured as ObservableState, continuation, 1)
                runner.firstCapture = value
                runner
            }
            2 -> SuspendBlockRunner(firstCapture as ViewRequestResponder, secondCapture as LayoutNodeCoordinates, captured as BoundsProvider, continuation, 2)
            3 -> {
                val runner = SuspendBlockRunner(secondCapture as ValueCollector, captured as ChannelFlowSource, continuation, 3)
                runner.firstCapture = value
                runner
            }
            4 -> {
                val runner = SuspendBlockRunner(captured as LocalDataStore, continuation, 4)
                runner.secondCapture = value
                runner
            }
            5 -> {
                val runner = SuspendBlockRunner(secondCapture as LocalDataStore, captured as Function2<Any?, Any?, Any?>, continuation, 5)
                runner.firstCapture = value
                runner
            }
            6 -> {
                val runner = SuspendBlockRunner(secondCapture as DragState, captured as Function2<Any?, Any?, Any?>, continuation, 6)
                runner.firstCapture = value
                runner
            }
            7 -> SuspendBlockRunner(firstCapture as DragState, secondCapture as Priority, captured as Function2<Any?, Any?, Any?>, continuation, 7)
            8 -> {
                val runner = SuspendBlockRunner(secondCapture as SuspendAction, captured as DraggableNode, continuation, 8)
                runner.firstCapture = value
                runner
            }
            9 -> {
                val runner = SuspendBlockRunner(secondCapture as DraggableNode, captured as DragStopEvent, continuation, 9)
                runner.firstCapture = value
                runner
            }
            10 -> SuspendBlockRunner(firstCapture as DialogPresenter, secondCapture as UiStateOwner, captured as ObservableState, continuation, 10)
            11 -> SuspendBlockRunner(firstCapture as CoroutineContext, secondCapture as UpstreamFlow, captured as ChannelProducerScope, continuation, 11)
            12 -> SuspendBlockRunner(firstCapture as InteractionSource, secondCapture as InteractionUpdate, captured as Disposable?, continuation, 12)
            13 -> SuspendBlockRunner(captured as MessageChannel, continuation, 13)
            14 -> {
                val runner = SuspendBlockRunner(secondCapture as AdsInitializer, captured as AdsConfig, continuation, 14)
                runner.firstCapture = value
                runner
            }
            15 -> SuspendBlockRunner(firstCapture as MeasurementClient, secondCapture as Uri, captured as InputEvent, continuation, 15)
            16 -> {
                val runner = SuspendBlockRunner(captured as File, continuation, 16)
                runner.secondCapture = value
                runner
            }
            17 -> SuspendBlockRunner(firstCapture as Analytics, secondCapture as PaywallTrigger, captured as PaywallController, continuation, 17)
            18 -> {
                val runner = SuspendBlockRunner(secondCapture as UploadRepository, captured as PresignRequest, continuation, 18)
                runner.firstCapture = value
                runner
            }
            19 -> {
                val runner = SuspendBlockRunner(secondCapture as ScopeTask, captured as TaskInput, continuation, 19)
                runner.firstCapture = value
                runner
            }
            20 -> SuspendBlockRunner(secondCapture as GenerationViewModel, captured as CreationTicket, continuation, 20)
            21 -> {
                val runner = SuspendBlockRunner(secondCapture as GenerationViewModel, captured as Activity, continuation, 21)
                runner.firstCapture = value
                runner
            }
            22 -> {
                val runner = SuspendBlockRunner(secondCapture as SuspendAction, captured as ScrollingNode, continuation, 22)
                runner.firstCapture = value
                runner
            }
            23 -> {
                val runner = SuspendBlockRunner(secondCapture as ScrollingNode, captured as Function2<Any?, Any?, Any?>, continuation, 23)
                runner.firstCapture = value
                runner
            }
            24 -> {
                val runner = SuspendBlockRunner(secondCapture as StateSource, captured as ValueSink, continuation, 24)
                runner.firstCapture = value
                runner
            }
            25 -> SuspendBlockRunner(firstCapture as ResultScreenModel, secondCapture as ShareableResult, captured as IntentLauncher, continuation, 25)
            26 -> {
                val runner = SuspendBlockRunner(secondCapture as CoroutineContext, captured as UpstreamFlow, continuation, 26)
                runner.firstCapture = value
                runner
            }
            27 -> SuspendBlockRunner(firstCapture as TimedBlock, secondCapture as TimedInput, captured as TimedEvent, continuation, 27)
            28 -> {
                val runner = SuspendBlockRunner(secondCapture as JobHandle, captured as Function2<Any?, Any?, Any?>, continuation, 28)
                runner.firstCapture = value
                runner
            }
            else -> SuspendBlockRunner(secondCapture as TransitionSession, captured as TransitionRunner, continuation, 29)
        }
        return created as kotlin.coroutines.Continuation<Unit>
    }

    /**
     * Entry point when the block is used as a two-argument function, with p1 as the receiver and
     * p2 as the caller's continuation. Each case casts p1 to the receiver type its body expects,
     * so a wrong argument fails here before any work. It then starts the fresh copy from create
     * with a successful Unit. The return is either COROUTINE_SUSPENDED or the body's final value.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val resumeValue = Result.success(Unit)
        when (caseIndex) {
            0 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendBlockRunner).invokeSuspend(resumeValue)
            1 -> return (create(p1 as ChannelProducerScope, p2 as Continuation<*>) as SuspendBlockRunner).invokeSuspend(resumeValue)
            2 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendBlockRunner).invokeSuspend(resumeValue)
            3 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendBlockRunner).invokeSuspend(resumeValue)
            4 -> return (create(p1 as ValueCollector, p2 as Continuation<*>) as SuspendBlockRunner).invokeSuspend(resumeValue)
            5 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendBlockRunner).invokeSuspend(resumeValue)
            6 -> return (create(p1 as MutationScope, p2 as Continuation<*>) as SuspendBlockRunner).invokeSuspend(resumeValue)
            7 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendBlockRunner).invokeSuspend(resumeValue)
            8 -> return (create(p1 as DragEventScope, p2 as Continuation<*>) as SuspendBlockRunner).invokeSuspend(resumeValue)
            9 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendBlockRunner).invokeSuspend(resumeValue)
            10 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendBlockRunner).invokeSuspend(resumeValue)
            11 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendBlockRunner).invokeSuspend(resumeValue)
            12 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendBlockRunner).invokeSuspend(resumeValue)
            13 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendBlockRunner).invokeSuspend(resumeValue)
            14 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendBlockRunner).invokeSuspend(resumeValue)
            15 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendBlockRunner).invokeSuspend(resumeValue)
            16 -> return (create(p1 as FlowProducerScope, p2 as Continuation<*>) as SuspendBlockRunner).invokeSuspend(resumeValue)
            17 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendBlockRunner).invokeSuspend(resumeValue)
            18 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendBlockRunner).invokeSuspend(resumeValue)
            19 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendBlockRunner).invokeSuspend(resumeValue)
            20 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendBlockRunner).invokeSuspend(resumeValue)
            21 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendBlockRunner).invokeSuspend(resumeValue)
            22 -> return (create(p1 as ScrollingScope, p2 as Continuation<*>) as SuspendBlockRunner).invokeSuspend(resumeValue)
            23 -> return (create(p1 as MutationScope, p2 as Continuation<*>) as SuspendBlockRunner).invokeSuspend(resumeValue)
            24 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendBlockRunner).invokeSuspend(resumeValue)
            25 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendBlockRunner).invokeSuspend(resumeValue)
            26 -> return (create(p1 as ChannelProducerScope, p2 as Continuation<*>) as SuspendBlockRunner).invokeSuspend(resumeValue)
            27 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendBlockRunner).invokeSuspend(resumeValue)
            28 -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendBlockRunner).invokeSuspend(resumeValue)
            else -> return (create(p1 as CoroutineScope, p2 as Continuation<*>) as SuspendBlockRunner).invokeSuspend(resumeValue)
        }
    }

    /**
     * Every branch follows the same protocol. At label 0 it rethrows a failed start result, does
     * its synchronous work, sets label, and calls a suspending function with this as the
     * continuation. If that call returns COROUTINE_SUSPENDED, the branch returns it. The later
     * resumeWith comes back here with the same label and the resumed value or exception in result,
     * and throwOnFailure turns a failure into a throw.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            // Case 0 emits the interaction on the source and afterwards disposes the optional
            // handle. Disposal happens only after emit returns normally or resumes successfully. A
            // failed resumption throws at throwOnFailure before the handle is reached.
            0 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val source = firstCapture as InteractionSource
                    val interaction = secondCapture as InteractionEvent
                    label = 1
                    if ((source as InteractionSourceImpl).emit(interaction, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val handle = thirdCapture as Disposable?
                if (handle != null) {
                    handle.dispose()
                }
                return Unit
            }
            // Case 1 runs inside a channel producer. It collects a snapshotFlow built over the
            // holder, using a collector bound to the producer, the holder and the observed state.
            // The collect call returns only when that flow completes, so this block stays
            // suspended for as long as the flow is being collected.
            1 -> {
                val holder = secondCapture as SnapshotStateHolder
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val producer = firstCapture as ChannelProducerScope
                    val flow = SnapshotFlows.snapshotFlow(CapturingBlock(holder, 2))
                    val observed = thirdCapture as ObservableState
                    val collector = CapturingCollector(producer, holder, observed, 0)
                    label = 1
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 2 handles a bring-into-view request. If the target bounds are null or already
            // fully visible in the content node, it finishes without suspending. Otherwise it
            // queues a request backed by a cancellable continuation, starts the node's animation
            // if needed, and suspends until that continuation is resumed or cancelled.
            2 -> {
                val done = Unit
                val responder = firstCapture as ViewRequestResponder
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val contentNode = responder.contentNode
                    val coordinates = secondCapture as LayoutNodeCoordinates
                    val boundsProvider = thirdCapture as BoundsProvider
                    val targetBounds = TargetBoundsProvider(responder, coordinates, boundsProvider)
                    label = 1
                    // label is set to 1 before the bounds are read. The suspension here goes
                    // through the CancellableResumption built from the intercepted continuation,
                    // not through a direct suspending call, so a later resumption re-enters with
                    // label 1.
                    val bounds = targetBounds.invoke() as Bounds?
                    var outcome: Any?
                    if (bounds != null && !ScrollableContentNode.isFullyVisible(contentNode, bounds, 0L, 0L, 3)) {
                        val continuation = CancellableResumption(1, ContinuationIntercepts.intercepted(this))
                        continuation.initCancellability()
                        val request = ViewRequest(targetBounds, continuation)
                        val queue = contentNode.requestQueue
                        val requests = queue.requests
                        // The bounds are read a second time after the continuation exists. If they
                        // have become null, the continuation is resumed at once, so getResult
                        // returns a value and the block ends without suspending.
                        val currentBounds = targetBounds.invoke() as Bounds?
                        if (currentBounds == null) {
                            continuation.resumeWith(Result.success(done))
                        } else {
                            // A cancellation handler holding the queue and this request is
                            // registered before the request is inserted.
                            continuation.invokeOnCancellation(CapturingHandler(7, queue, request))
                            val indices = RangeBuilder.until(0, requests.size)
                            val first = indices.first
                            var index = indices.last
                            // Walk the queue from the newest request and insert this one after the first request it fits into.
                            enqueue@ do {
                                // Worked example of the walk, with queue [A = (0,0,100,100)]. A
                                // new request B = (10,10,20,20) intersects A in B itself, so it is
                                // inserted after A. A new request C = (200,200,300,300) intersects
                                // A in the empty rectangle, which differs from A, so A is
                                // cancelled. The walk then reaches the first index, and C is
                                // inserted at position 0.
                                if (first <= index) {
                                    while (true) {
                                        val existing = (requests.content[index] as ViewRequest).currentBounds.invoke() as Bounds?
                                        if (existing != null) {
                                            val overlap = currentBounds.intersect(existing)
                                            if (overlap == currentBounds) {
                                                requests.add(index + 1, request)
                                                break@enqueue
                                            }
                                            // The existing request is not contained in the new
                                            // bounds. Every request from the newest down to this
                                            // index is cancelled with the same
                                            // CancellationException. The walk then goes on to
                                            // older entries, which may still be enclosing ones.
                                            if (overlap != existing) {
                                                val cause = CancellationException("bringIntoView call interrupted by a newer, non-overlapping call")
                                                var cancelIndex = requests.size - 1
                                                if (index <= cancelIndex) {
                                                    while (true) {
                                                        (requests.content[cancelIndex] as ViewRequest).continuation.cancel(cause)
                                                        if (cancelIndex == index) {
                                                            break
                                                        }
                                                        cancelIndex--
                                                    }
                                                }
                                            }
                                        }
                                        if (index == first) {
                                            break
                                        }
                                        index--
                                    }
                                }
                                requests.add(0, request)
                            } while (false)
                            // An animation that is already running is left alone, and the new
                            // request only joins the queue. startAnimation is called only when
                            // nothing is animating.
                            if (!contentNode.isAnimating) {
                                contentNode.startAnimation(0L)
                            }
                        }
                        // Any result other than COROUTINE_SUSPENDED is collapsed to Unit, because
                        // this case always returns Unit.
                        outcome = continuation.getResult()
                        if (outcome !== COROUTINE_SUSPENDED) {
                            outcome = done
                        }
                    } else {
                        outcome = done
                    }
                    if (outcome === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return done
            }
            // Case 3 turns the channel-flow source into a channel in the captured scope and emits
            // all of its elements into the collector. It returns Unit once emitAll finishes,
            // either directly or after a resumption at label 1.
            3 -> {
                val done = Unit
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = firstCapture as CoroutineScope
                    val collector = secondCapture as ValueCollector
                    val channel = (thirdCapture as ChannelFlowSource).produceIn(scope)
                    label = 1
                    val emitted = FlowChannels.emitAll(collector, channel, true, this)
                    if ((if (emitted !== COROUTINE_SUSPENDED) done else emitted) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return done
            }
            // Case 4 reads from a local data store. First it loads the current state by running a
            // StoreTask under withContext on the store scope's context (label 1). If the state
            // holds data, its value is emitted (label 2). The block then collects the store's
            // later states (label 3). An uninitialized state throws IllegalStateException, a read
            // failure rethrows its stored error, and a final state ends the block without
            // emitting.
            4 -> {
                val done = Unit
                val store = thirdCapture as LocalDataStore
                val state = label
                lateinit var collector: ValueCollector
                lateinit var current: StoreState
                resolve@ do {
                    val loaded: Any?
                    if (state != 0) {
                        if (state != 1) {
                            if (state != 2) {
                                if (state == 3) {
                                    result.throwOnFailure()
                                    return done
                                }
                                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                            }
                            // Resumption after the first emit. The emitted StoreData and the
                            // collector were parked in firstCapture and secondCapture before emit,
                            // and are restored here so that the follow-up flow can filter against
                            // the data already sent.
                            current = firstCapture as StoreData
                            collector = secondCapture as ValueCollector
                            result.throwOnFailure()
                            break@resolve
                        }
                        collector = secondCapture as ValueCollector
                        result.throwOnFailure()
                        loaded = result.value
                    } else {
                        result.throwOnFailure()
                        collector = secondCapture as ValueCollector
                        secondCapture = collector
                        label = 1
                        loaded = CoroutineBuilders.withContext(store.scope.coroutineContext, StoreTask(store, null, 2), this)
                        if (loaded === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    // An unexpected StoreState type other than the four checked here falls through
                    // to the follow-up collection without emitting the first value.
                    val loadedState = loaded as StoreState
                    current = loadedState
                    if (loadedState is StoreData) {
                        val value = loadedState.value
                        secondCapture = collector
                        firstCapture = loadedState
                        label = 2
                        if (collector.emit(value, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        if (loadedState is StoreUninitialized) {
                            throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                        }
                        if (loadedState is StoreReadFailure) {
                            throw loadedState.error
                        }
                        if (loadedState is StoreFinal) {
                            return done
                        }
                    }
                } while (false)
                // Follow later updates, skipping states until the data differs from the one already emitted.
                val stateFlow = store.stateHolder.value as AtomicStateFlow
                val readTask = StoreTask(store, null, 0)
                val started = OperatorFlow(0, readTask, stateFlow)
                val predicate = StatePredicate(2, 0, null)
                val filtered = OperatorFlow(3, started, predicate)
                val filter = StateFilter(current, null, 1)
                val distinct = FilteredFlow(filtered, filter, 0)
                val mapped = LambdaFlow(distinct, 1)
                val completion = ReadCompletion(store, null)
                val flow = CompletionFlow(mapped, completion)
                // The parked captures are cleared and label set to 3 before the last collect. A
                // resumption at label 3 only rethrows a failure and returns, so nothing else needs
                // to survive.
                secondCapture = null
                firstCapture = null
                label = 3
                // A ThrowingCollector is not collected into. Its stored error is thrown instead,
                // after label 3 has been set.
                if (collector is ThrowingCollector) {
                    throw collector.error
                }
                val collected = flow.collect(collector, this)
                if ((if (collected !== COROUTINE_SUSPENDED) done else collected) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return done
            }
            // Case 5 submits an update to the store's actor. It sends a message holding the
            // transform, a fresh DeferredResult, the current state snapshot and the caller's
            // coroutine context, and then awaits the deferred (label 1). The block returns
            // whatever value the deferred completes with. A closed channel throws its close cause,
            // or ChannelClosedException when the cause is null.
            5 -> {
                val store = secondCapture as LocalDataStore
                val state = label
                var outcome: Any? = null
                if (state != 0) {
                    if (state == 1) {
                        result.throwOnFailure()
                        outcome = result.value
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.throwOnFailure()
                    val scope = firstCapture as CoroutineScope
                    val deferred = DeferredResult()
                    val snapshot = store.stateHolder.currentState()
                    val transform = thirdCapture as Function2<Any?, Any?, Any?>
                    val context = scope.coroutineContext
                    val message = UpdateMessage(transform, deferred, snapshot, context)
                    val actor = store.actor
                    val sendResult = (actor.channel as MessageChannel).trySend(message)
                    if (sendResult is ClosedResult) {
                        val failed = sendResult as FailedResult
                        val closed: ClosedResult? = if (failed is ClosedResult) failed else null
                        var error: Throwable? = null
                        if (closed != null) {
                            error = closed.cause
                        }
                        if (error == null) {
                            error = ChannelClosedException("Channel was closed normally")
                        }
                        throw error
                    }
                    // Any other failed send, one that is not the closed kind, ends with
                    // IllegalStateException("Check failed.").
                    if (sendResult !is FailedResult) {
                        // Only the first pending message starts the consumer loop.
                        if (((actor.counter as ValueBox).value as AtomicInteger).getAndIncrement() == 0) {
                            CoroutineBuilders.launch(actor.scope as CoroutineScope, null, null, ActorTask(actor, null, 14), 3)
                        }
                        label = 1
                        outcome = deferred.await(this)
                        if (outcome === COROUTINE_SUSPENDED) {
                            outcome = COROUTINE_SUSPENDED
                        }
                    } else {
                        throw IllegalStateException("Check failed.")
                    }
                }
                return outcome
            }
            // Case 6 sets the drag state's dragging flag to true for the duration of the block,
            // and sets it back to false on every exit path. Those paths are normal completion, an
            // exception thrown before the block suspends, and a failure delivered on resumption.
            6 -> {
                val dragging = (secondCapture as DragState).dragging
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        result.throwOnFailure()
                    } catch (e: Throwable) {
                        dragging.setValue(false)
                        throw e
                    }
                } else {
                    result.throwOnFailure()
                    val scope = firstCapture as MutationScope
                    dragging.setValue(true)
                    try {
                        val block = thirdCapture as Function2<Any?, Any?, Any?>
                        label = 1
                        if (block.invoke(scope, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        dragging.setValue(false)
                        throw e
                    }
                }
                dragging.setValue(false)
                return Unit
            }
            // Case 7 runs a drag block under the drag state's mutex at the given priority. The
            // work is wrapped in a case-6 runner, so the dragging flag is toggled around the
            // block. The whole thing runs inside coroutineScope, which returns only after the
            // mutex task and anything it launched have finished.
            7 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val dragState = firstCapture as DragState
                    val mutex = dragState.mutex
                    val dragScope = dragState.dragScope
                    val priority = secondCapture as Priority
                    val block = thirdCapture as Function2<Any?, Any?, Any?>
                    // This inner runner has a null completion and is never started here. MutexTask
                    // receives it as the block to invoke, and invoking it makes create copy it
                    // with the MutationScope as firstCapture.
                    val inner = SuspendBlockRunner(dragState, block, null, 6)
                    label = 1
                    if (ScopeBuilders.coroutineScope(MutexTask(priority, mutex, inner, dragScope, null), this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 8 invokes the stored action with a handler that captures the drag event scope
            // and the draggable node, and returns Unit once the action completes.
            8 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = firstCapture as DragEventScope
                    val action = secondCapture as SuspendAction
                    val node = thirdCapture as DraggableNode
                    val handler = CapturingHandler(9, scope, node)
                    label = 1
                    if (action.invoke(handler, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 9 reduces the stop velocity to a single axis. Scaling by 1.0F keeps the values,
            // the vertical orientation takes y, and every other orientation takes x. For example,
            // a velocity of (120, -300) on a vertical node passes -300 to onDragStopped along with
            // the scope.
            9 -> {
                val node = secondCapture as DraggableNode
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = firstCapture as CoroutineScope
                    val onDragStopped = node.onDragStopped
                    val velocity = VelocityMath.scale(1.0F, (thirdCapture as DragStopEvent).velocity)
                    val orientation = node.orientation
                    val speed = if (orientation == Axis.Vertical) VelocityMath.y(velocity) else VelocityMath.x(velocity)
                    label = 1
                    if (onDragStopped.invoke(scope, speed, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 10 shows a pending dialog if the observed UI state has one, and suspends until
            // the presenter finishes. It then clears pendingDialog in the state store. When
            // nothing is pending it returns at once and leaves the store untouched.
            10 -> {
                val done = Unit
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val pending = ((thirdCapture as ObservableState).getValue() as GenerationUiState).pendingDialog
                    if (pending == null) {
                        return done
                    }
                    val presenter = firstCapture as DialogPresenter
                    val title = pending.title
                    val message = pending.message
                    label = 1
                    if (DialogPresenter.show(presenter, title, message, this, 12) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The clear reads from the store, not from the observed state used above, so it
                // removes whatever dialog is pending in the store at that moment. The retry loop
                // keeps concurrent updates to other fields.
                val stateFlow = (secondCapture as UiStateOwner).stateStore.state as AtomicStateFlow
                do {
                    val current = stateFlow.value
                    var updated = current as GenerationUiState
                    if (updated.pendingDialog != null) {
                        updated = updated.copy(pendingDialog = null)
                    }
                } while (!stateFlow.compareAndSet(current, updated))
                return done
            }
            // Case 11 forwards the upstream flow into the producer. With EmptyCoroutineContext it
            // collects directly (label 1). With any other context it runs a forwarding task inside
            // withContext(context) (label 2). Both labels resume identically, rethrowing a failure
            // or returning Unit.
            11 -> {
                val producer = thirdCapture as ChannelProducerScope
                val upstream = secondCapture as UpstreamFlow
                val context = firstCapture as CoroutineContext
                val state = label
                if (state == 0) {
                    result.throwOnFailure()
                    if (context == EmptyCoroutineContext) {
                        val collector = ForwardingCollector(producer, 0)
                        label = 1
                        if (upstream.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        val task = ForwardingTask(upstream, producer, null, 0)
                        label = 2
                        if (CoroutineBuilders.withContext(context, task, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } else {
                    if (state != 1 && state != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                }
                return Unit
            }
            // Case 12 is the same as case 0, but emits an InteractionUpdate. The optional handle
            // is disposed only after a successful emit.
            12 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val source = firstCapture as InteractionSource
                    val interaction = secondCapture as InteractionUpdate
                    label = 1
                    if ((source as InteractionSourceImpl).emit(interaction, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val handle = thirdCapture as Disposable?
                if (handle != null) {
                    handle.dispose()
                }
                return Unit
            }
            // Case 13 consumes signals until the channel closes. For each signal it clears the
            // pending flag and checks, under the global snapshot lock, whether the current global
            // snapshot has modified objects. If it does, the snapshot is advanced. A normal close
            // cancels the channel with a null cause. Any failure cancels the channel with a
            // CancellationException, either the failure itself or a wrapper caused by it, and then
            // rethrows the failure.
            13 -> {
                val state = label
                lateinit var channel: ReceivingChannel
                lateinit var failure: Throwable
                // Consumes every signal from the channel and applies pending global snapshot changes.
                consume@ do {
                    lateinit var iterator: ChannelReader
                    var hasNext: Any? = null
                    if (state != 0) {
                        if (state != 1) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        iterator = secondCapture as ChannelReader
                        channel = firstCapture as ReceivingChannel
                        try {
                            result.throwOnFailure()
                            hasNext = result.value
                        } catch (e: Throwable) {
                            failure = e
                            break@consume
                        }
                    } else {
                        result.throwOnFailure()
                        val source = thirdCapture as MessageChannel
                        channel = source
                        try {
                            iterator = ChannelReader(source)
                            // The channel and iterator are parked before every hasNext call, so
                            // the label-1 resumption restores them and the loop continues with the
                            // same iterator.
                            firstCapture = channel
                            secondCapture = iterator
                            label = 1
                            hasNext = iterator.hasNext(this)
                            if (hasNext === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            failure = e
                            break@consume
                        }
                    }
                    while (true) {
                        val pending: Int
                        try {
                            if (!(hasNext as Boolean)) {
                                break
                            }
                            iterator.next() as Unit
                            SnapshotApplyFlag.pending.set(false)
                            // The lock covers only the read of the modified set. advance is called
                            // after the lock is released.
                            pending = synchronized(GlobalSnapshots.lock) {
                                val modified = GlobalSnapshots.current.modified
                                if (modified != null && modified.isNotEmpty()) {
                                    1
                                } else {
                                    0
                                }
                            }
                        } catch (e: Throwable) {
                            failure = e
                            break@consume
                        }
                        if (pending != 0) {
                            try {
                                GlobalSnapshots.advance()
                            } catch (e: Throwable) {
                                failure = e
                                break@consume
                            }
                        }
                        try {
                            firstCapture = channel
                            secondCapture = iterator
                            label = 1
                            hasNext = iterator.hasNext(this)
                            if (hasNext === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        } catch (e: Throwable) {
                            failure = e
                            break@consume
                        }
                    }
                    channel.cancel(null)
                    return Unit
                } while (false)
                val error = failure
                // The finally block cancels the channel before the failure leaves the block. A
                // failure that is already a CancellationException is used as the cause directly,
                // and any other failure is attached with initCause.
                try {
                    throw error
                } finally {
                    var cancellation: CancellationException? = null
                    if (error is CancellationException) {
                        cancellation = error
                    }
                    if (cancellation == null) {
                        cancellation = CancellationException("Channel was consumed, consumer had failed")
                        cancellation.initCause(error)
                    }
                    channel.cancel(cancellation)
                }
            }
            // Case 14 initializes the ads component with the given config. A failure, whether
            // thrown before suspending or delivered on resumption, is caught, logged with Log.e
            // and returned inside the Result rather than thrown. A caller therefore receives a
            // Result wrapping Unit on success and the failure otherwise.
            14 -> {
                val state = label
                val outcome: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    outcome = try {
                        result.throwOnFailure()
                        Unit
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                } else {
                    result.throwOnFailure()
                    val initializer = secondCapture as AdsInitializer
                    val config = thirdCapture as AdsConfig
                    outcome = try {
                        firstCapture = null
                        label = 1
                        if (initializer.initialize(config, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                        Unit
                    } catch (e: Throwable) {
                        Result.Failure(e)
                    }
                }
                val error = Result<Any?>(outcome).exceptionOrNull()
                if (error != null) {
                    Log.e("SampleAppGma", "GMA Next-Gen initialization failed.", error)
                }
                return Result<Any?>(outcome)
            }
            // Case 15 registers a measurement source for the URI and input event through the
            // client's api, and returns Unit once that call completes.
            15 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val api = (firstCapture as MeasurementClient).api
                    val uri = secondCapture as Uri
                    val event = thirdCapture as InputEvent
                    label = 1
                    if (api.registerSource(uri, event, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 16 produces a signal flow for changes to one file. It registers a listener on
            // the shared watcher for the file's canonical parent directory, sends one Unit right
            // away, and then stays in awaitClose with a close block holding the registration. The
            // block ends after the producer is closed and awaitClose returns (label 2).
            16 -> {
                val state = label
                val producer: FlowProducerScope
                val registration: WatchRegistration
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            result.throwOnFailure()
                            return Unit
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    registration = firstCapture as WatchRegistration
                    producer = secondCapture as FlowProducerScope
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    producer = secondCapture as FlowProducerScope
                    val file = thirdCapture as File
                    val listener = CapturingListener(11, file, producer)
                    val parentFile = file.parentFile
                    val path = parentFile.canonicalFile.path
                    // One watcher per directory, shared by all listeners of files in it.
                    synchronized(DirectoryWatcher.lock) {
                        val watchers = DirectoryWatcher.watchers
                        var watcher = watchers.get(path)
                        if (watcher == null) {
                            watcher = DirectoryWatcher(path)
                            watchers.put(path, watcher)
                        }
                        watcher.listeners.add(listener)
                        // The watcher is started only when the listener count reaches 1. For
                        // example, a second file in the same directory joins the running watcher
                        // and does not start it again.
                        if (watcher.listeners.size == 1) {
                            watcher.startWatching()
                        }
                    }
                    // The registration keeps the directory path and the listener. It is parked in
                    // firstCapture across the initial send and then handed to the close block that
                    // awaitClose runs.
                    registration = WatchRegistration(1, path, listener)
                    val done = Unit
                    secondCapture = producer
                    firstCapture = registration
                    label = 1
                    // The initial Unit gives a collector one value immediately after registration,
                    // before any change in the directory has been seen.
                    if ((producer as ProducerCoroutine).channel.send(done, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val closer = CapturingBlock(registration, 13)
                secondCapture = null
                firstCapture = null
                label = 2
                if (ProduceExtensions.awaitClose(producer, closer, this) === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
                return Unit
            }
            // Case 17 logs paywall_show with the trigger's name, then makes the paywall visible
            // and suspends until setVisible completes.
            17 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val analytics = firstCapture as Analytics
                    val map = Collections.singletonMap("trigger", (secondCapture as PaywallTrigger).name)
                    analytics.logEvent("paywall_show", map)
                    val paywall = thirdCapture as PaywallController
                    label = 1
                    if (paywall.setVisible(true, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 18 requests a presigned upload. An encoding that fails or yields null returns
            // ApiFailure("Presign payload is invalid") without any request. Otherwise the JSON is
            // POSTed as UTF-8 bytes. An ApiFailure response is returned unchanged. A success is
            // parsed into a PresignedUpload, or becomes ApiFailure("Presign response is missing
            // uploadUrl or key") when a required field is absent.
            18 -> {
                var headers: Map<String, String> = emptyMap()
                val repository = secondCapture as UploadRepository
                val state = label
                val response: Any?
                var outcome: ApiResult
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    response = result.value
                } else {
                    result.throwOnFailure()
                    val request = thirdCapture as PresignRequest
                    var encoded: Any?
                    try {
                        encoded = PresignCodec.encode(request)
                    } catch (e: Throwable) {
                        encoded = Result.Failure(e)
                    }
                    val payload: JsonValue? = (if (encoded is Result.Failure) null else encoded) as JsonObjectNode?
                    if (payload == null) {
                        val error = ApiError("Presign payload is invalid", null)
                        outcome = ApiFailure(error)
                        return outcome
                    }
                    val client = repository.apiClient
                    firstCapture = null
                    label = 1
                    val bytes = payload.toString().toByteArray(Charsets.UTF_8)
                    // The request is sent with the empty headers map. headers is reassigned only
                    // later, for the upload's own headers, so the request itself never carries
                    // those.
                    response = client.request("POST", "/v1/storage/s3/presigned-url", bytes, headers, false, this)
                    if (response === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                outcome = response as ApiResult
                if (outcome !is ApiFailure) {
                    if (outcome !is ApiSuccess) {
                        throw NoWhenBranchMatchedException()
                    }
                    val body = outcome.value as JsonObjectNode
                    val root = ResponseParser.findObjectWith(body, "uploadUrl", "key")
                    val method = ResponseParser.stringValue(root, "method")
                    // The lookups are chained, so each field is read only if the one before it was
                    // found. For example, a body with uploadUrl and key but no method yields a
                    // null upload and the "missing uploadUrl or key" failure, even though both
                    // named fields exist.
                    val uploadUrl = if (method != null) ResponseParser.stringValue(root, "uploadUrl") else null
                    val key = if (uploadUrl != null) ResponseParser.stringValue(root, "key") else null
                    val upload: PresignedUpload?
                    if (method != null && uploadUrl != null && key != null) {
                        // A headers value that is not a JSON object is ignored, and the upload
                        // keeps the empty map. Entries with a blank name, or whose stringValue is
                        // null, are skipped. The LinkedHashMap keeps the remaining headers in the
                        // response's key order.
                        var headersNode = root.get("headers")
                        if (headersNode != null) {
                            if (headersNode !is JsonObjectNode) {
                                headersNode = null
                            }
                            if (headersNode != null) {
                                val headersObject = headersNode.asObject()
                                val collected = LinkedHashMap<String, String>()
                                headers = collected
                                val iterator = (headersObject.content.keys as KeySetView).iterator()
                                while ((iterator as EntryIterator).hasNext()) {
                                    val name = (iterator as EntryIterator).nextEntry().key as String
                                    val headerValue = ResponseParser.stringValue(headersObject, name)
                                    if (!name.isBlank() && headerValue != null) {
                                        collected.put(name, headerValue)
                                    }
                                }
                            }
                        }
                        val expiresIn = ResponseParser.longValue(root, "expiresInSeconds")
                        // A missing expiresInSeconds becomes 0L.
                        val expiresInSeconds = if (expiresIn != null) expiresIn else 0L
                        upload = PresignedUpload(method, uploadUrl, headers, key, expiresInSeconds)
                    } else {
                        upload = null
                    }
                    if (upload != null) {
                        outcome = ApiSuccess(upload)
                    } else {
                        val error = ApiError("Presign response is missing uploadUrl or key", null)
                        outcome = ApiFailure(error)
                    }
                }
                return outcome
            }
            // Case 19 invokes the task with the scope and input, discards what the task returns,
            // and always completes with Unit.
            19 -> {
                val state = label
                var outcome: Any? = null
                if (state != 0) {
                    if (state == 1) {
                        result.throwOnFailure()
                        outcome = Unit
                    } else {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                } else {
                    result.throwOnFailure()
                    val scope = firstCapture as CoroutineScope
                    val task = secondCapture as ScopeTask
                    val input = thirdCapture as TaskInput
                    label = 1
                    if (task.invoke(scope, input, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    outcome = Unit
                }
                return outcome
            }
            // Case 20 follows a render job to its end. It collects a polling flow for the ticket's
            // job through a collector chain that records the latest status in a Ref. After
            // collection it reports a network failure when no status arrived, calls finishRender
            // when the status is Completed (label 2), and otherwise reports a failure with a
            // message and a reason chosen from the status.
            20 -> {
                var errorMessage = "Something went wrong \u2014 your coins weren't used."
                val done = Unit
                val ticket = thirdCapture as CreationTicket
                val viewModel = secondCapture as GenerationViewModel
                val state = label
                val latest: Ref.ObjectRef<Any?>
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            result.throwOnFailure()
                            return done
                        }
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    latest = firstCapture as Ref.ObjectRef<Any?>
                    result.throwOnFailure()
                } else {
                    // The Ref is kept in firstCapture while the flow is collected, so the label-1
                    // resumption reads the same Ref and sees the last status the collectors
                    // stored.
                    latest = Ref.ObjectRef()
                    val statusRepository = viewModel.renderApi
                    val jobKey = ticket.job
                    val poll = StatusPollTask(statusRepository, jobKey, null, null)
                    val flow = LambdaFlow(poll, 3)
                    val collector = CapturingCollector(viewModel, ticket, latest, 3)
                    firstCapture = latest
                    label = 1
                    val collected = flow.collect(CapturingCollector(collector, statusRepository, jobKey, 1), this)
                    if ((if (collected !== COROUTINE_SUSPENDED) done else collected) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val status = latest.element as GenerationStatus?
                if (status == null) {
                    viewModel.reportFailure(ticket, "Something went wrong \u2014 your coins weren't used.", "network")
                } else {
                    val detail = status.errorCode
                    val phase = status.status
                    // The message and the reason are chosen independently. For example, NotFound
                    // with error code " status_expired " gives the "no longer available" message,
                    // while the trimmed, case-insensitive match still sets the reason to
                    // status_expired. A Failed status with no code keeps the default message and
                    // the reason backend_failed.
                    if (phase != GenerationPhase.Completed) {
                        if (phase == GenerationPhase.NotFound) {
                            errorMessage = "This creation is no longer available \u2014 your coins weren't used."
                        } else {
                            var normalized: String? = null
                            if (detail != null) {
                                normalized = detail.trim().toString()
                            }
                            if (normalized.equals("STATUS_EXPIRED", ignoreCase = true)) {
                                errorMessage = "This creation took too long \u2014 your coins weren't used."
                            }
                        }
                        viewModel.reportFailure(ticket, errorMessage, if (detail?.trim().equals("STATUS_EXPIRED", ignoreCase = true)) "status_expired" else "backend_failed")
                    } else {
                        // The Ref is released before finishRender, because nothing after that call
                        // reads it. A resumption at label 2 only rethrows a failure.
                        firstCapture = null
                        label = 2
                        if (viewModel.finishRender(ticket, status, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                }
                return done
            }
            21 -> return handleRewardedResult(result)
            // Case 22 invokes the stored action with a handler that captures the scrolling scope
            // and the node, and returns Unit when the action completes.
            22 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = firstCapture as ScrollingScope
                    val action = secondCapture as SuspendAction
                    val node = thirdCapture as ScrollingNode
                    val handler = CapturingAction(7, scope, node)
                    label = 1
                    if (action.invoke(handler, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 23 stores this run's MutationScope on the node before the block starts, so
            // anything reading node.mutationScope while the block runs sees it. The block receives
            // the node's scrollScope, not the mutation scope.
            23 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val mutation = firstCapture as MutationScope
                    val node = secondCapture as ScrollingNode
                    node.mutationScope = mutation
                    val block = thirdCapture as Function2<Any?, Any?, Any?>
                    val scrollScope = node.scrollScope
                    label = 1
                    if (block.invoke(scrollScope, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 24 collects a snapshotFlow that reads the state source, using a collector that
            // forwards each value to the sink within the captured scope. The block returns only
            // when that flow ends.
            24 -> {
                val state = label
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                } else {
                    result.throwOnFailure()
                    val scope = firstCapture as CoroutineScope
                    val source = secondCapture as StateSource
                    val flow = SnapshotFlows.snapshotFlow(SourceReader(source, 1))
                    val sink = thirdCapture as ValueSink
                    val collector = ScopedCollector(7, sink, scope)
                    label = 1
                    if (flow.collect(collector, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Case 25 shares a result image. It asks the screen's sharer for a share intent for
            // the item's file path. On success it logs result_share with the item's feature and
            // launches the intent. On failure it shows "Couldn't share this image".
            25 -> {
                val item = secondCapture as ShareableResult
                val screen = firstCapture as ResultScreenModel
                val state = label
                val shared: Any?
                if (state != 0) {
                    if (state != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                    // The resumed value is itself a Result, and .value unwraps it to either the
                    // Intent or a Result.Failure. The label-0 path below does the same for a value
                    // returned without suspending.
                    shared = (result.value as Result<*>).value
                } else {
                    result.throwOnFailure()
                    val sharer = screen.imageSharer
                    val path = item.filePath
                    val file = File(path)
                    label = 1
                    val returned = sharer.createShareIntent(file, this)
                    if (returned === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    shared = (returned as Result<*>).value
                }
                val launcher = thirdCapture as IntentLauncher
                if (shared !is Result.Failure) {
                    val intent = shared as Intent
                    val analytics = screen.analytics
                    val map = Collections.singletonMap("feature", item.feature)
                    analytics.logEvent("result_share", map)
                    launcher.invoke(intent)
                }
                // exceptionOrNull is non-null exactly when shared is a Result.Failure, so exactly
                // one of the launch and message branches runs.
                if (Result<Any?>(shared).exceptionOrNull() != null) {
                    screen.messages.showMessage("Couldn't share this image", null)
                }
                return Unit
            }
            // Case 26 has the same shape as case 11. Here the producer comes from firstCapture,
            // filled by create, while the context and upstream are the captures. The
            // direct-collect path uses label 1 and the withContext path uses label 2.
            26 -> {
                val upstream = thirdCapture as UpstreamFlow
                val context = secondCapture as CoroutineContext
                val state = label
                if (state == 0) {
                    result.throwOnFailure()
                    val producer = firstCapture as ChannelProducerScope
                    if (context == EmptyCoroutineContext) {
                        val collector = ForwardingCollector(producer, 2)
                        label = 1
                        if (upstream.collect(collector, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } else {
                        val task = ForwardingTask(upstream, producer, null, 1)
                        label = 2
                        if (CoroutineBuilders.withContext(context, task, this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                } else {
                    if (state != 1 && state != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.throwOnFailure()
                }
                return Unit
            }
            27 -> return resumeTimedBlock(result)
            28 -> return awaitThenInvoke(result)
            else -> {
                // This body runs a transition session in order: onStart if present (label 1), the
                // runner (label 2), then onFinish if present (label 3). If onStart or the runner
                // fails, either by throwing or on resumption, the failure is parked in
                // firstCapture while onFinish runs (label 4) and is then rethrown.
                val done = Unit
                val session = secondCapture as TransitionSession
                val state = label
                lateinit var failure: Throwable
                failed@ do {
                    succeeded@ do {
                        if (state != 0) {
                            if (state != 1) {
                                if (state != 2) {
                                    if (state != 3) {
                                        if (state == 4) {
                                            // At label 4 the finish callback has resumed. If the
                                            // callback itself failed, throwOnFailure throws its
                                            // exception and the parked transition failure is not
                                            // rethrown. Otherwise the parked failure is thrown.
                                            val pending = firstCapture as Throwable
                                            result.throwOnFailure()
                                            throw pending
                                        }
                                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                    }
                                    result.throwOnFailure()
                                    return done
                                }
                                try {
                                    result.throwOnFailure()
                                    break@succeeded
                                } catch (e: Throwable) {
                                    failure = e
                                    break@failed
                                }
                            }
                            try {
                                result.throwOnFailure()
                            } catch (e: Throwable) {
                                failure = e
                                break@failed
                            }
                        } else {
                            // At label 0 a failed start result is thrown directly, before the try,
                            // so onFinish is not run in that case.
                            result.throwOnFailure()
                            try {
                                val onStart = session.onStart
                                if (onStart != null) {
                                    label = 1
                                    if (onStart.invoke(this) === COROUTINE_SUSPENDED) {
                                        return COROUTINE_SUSPENDED
                                    }
                                }
                            } catch (e: Throwable) {
                                failure = e
                                break@failed
                            }
                        }
                        try {
                            val runner = thirdCapture as TransitionRunner
                            label = 2
                            if (runner.run(session, this) === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                            break@succeeded
                        } catch (e: Throwable) {
                            failure = e
                            break@failed
                        }
                    } while (false)
                    val onFinish = session.onFinish
                    if (onFinish != null) {
                        label = 3
                        if (onFinish.invoke(this) === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    }
                    return done
                } while (false)
                // The finish callback still runs when the transition failed; the failure is rethrown afterwards.
                val onFinish = session.onFinish
                if (onFinish != null) {
                    firstCapture = failure
                    label = 4
                    if (onFinish.invoke(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                throw failure
            }
        }
    }
}

/**
 * Lets case 20 call finishRender in continuation-passing form and compare the return against
 * COROUTINE_SUSPENDED. It passes cont, together with a block that calls finishRender with the
 * ticket and status, to callSuspend.
 */
private fun GenerationViewModel.finishRender(ticket: CreationTicket, status: GenerationStatus, cont: Continuation<*>): Any? =
    callSuspend(cont) { finishRender(ticket, status) }
