/*
 * Runs one of nine coroutine bodies, chosen by kind: emitting press interactions (0, 1, 5),
 * showing an app open ad (2), animating a scroll (3), running a transition (4), forwarding a
 * network change (6), and refreshing a manager after a delay under its lock (7, 8). Each call to
 * invoke builds a fresh copy through create and runs invokeSuspend on that copy with Unit.
 * invokeSuspend is a resumable state machine. Before each suspending call it sets resumeLabel and
 * stores any value it will need later in savedResult, then returns COROUTINE_SUSPENDED. Resumption
 * re-enters invokeSuspend with the call's outcome and continues from that label.
 */
package unnamed

import android.app.Activity
import android.net.Network
import android.net.NetworkCapabilities
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.jvm.internal.Ref.FloatRef as ProgressRef
import unnamed.CoroutineContinuation as Continuation2

/**
 * Suspend block shared by several coroutine bodies; [kind] selects which body runs.
 */
class AppOpenShowCoroutine : SuspendBlock, TwoArgFunction {
    /**
     * Chooses the body in create, invoke and invokeSuspend. Any value other than 0 through 7 runs
     * the last branch, the same as 8.
     */
    @JvmField val kind: Int
    /**
     * Used differently by each kind: as the press argument (0, 1, 5), the ad wait limit (2), the
     * scroll input (3), a callback argument (6) or the delay (7, 8).
     */
    @JvmField val timeoutMillis: Long
    /**
     * First per-kind input. Kinds 7 and 8 start with it null and set it to the manager before
     * locking, so that label 2 can recover the manager.
     */
    @JvmField var receiver: Any? = null
    /**
     * Second per-kind input, such as the interaction sink, the activity or the manager.
     */
    @JvmField val owner: Any?
    @JvmField var resumeLabel: Int = 0
    /**
     * Holds a value across one suspension, such as the emitted press, the ad key or the lock.
     * Kinds 3, 4 and 6 instead read an input from it on label 0.
     */
    @JvmField var savedResult: Any? = null

    /**
     * Used for kinds 7 and 8; receiver and savedResult start null.
     */
    constructor(kind: Int, timeoutMillis: Long, completion: Continuation2, owner: Any?) : super(2, completion) {
        this.kind = kind
        this.timeoutMillis = timeoutMillis
        this.owner = owner
    }

    /**
     * Kind 2 only; the ad is the receiver and the activity is the owner.
     */
    constructor(ad: AppOpenLaunchAd, activity: Activity, timeoutMillis: Long, completion: Continuation2) : super(2, completion) {
        this.kind = 2
        this.receiver = ad
        this.owner = activity
        this.timeoutMillis = timeoutMillis
    }

    /**
     * General form for kinds that carry only a receiver and an owner.
     */
    constructor(receiver: Any?, timeoutMillis: Long, owner: Any?, completion: Continuation2, kind: Int) : super(2, completion) {
        this.kind = kind
        this.receiver = receiver
        this.timeoutMillis = timeoutMillis
        this.owner = owner
    }

    /**
     * For kinds 4 and 6, whose label 0 reads an input from savedResult.
     */
    constructor(
        savedResult: Any?,
        timeoutMillis: Long,
        receiver: Any?,
        owner: Any?,
        completion: Continuation2,
        kind: Int,
    ) : super(2, completion) {
        this.kind = kind
        this.savedResult = savedResult
        this.timeoutMillis = timeoutMillis
        this.receiver = receiver
        this.owner = owner
    }

    /**
     * Returns a new copy with resumeLabel 0 and the same inputs, so every run starts from the top.
     * Only kind 3 keeps value, storing it as savedResult because its body reads the scroll scope
     * from there. Kinds 7 and 8 copy only timeoutMillis and owner, since their receiver is filled
     * in during the run.
     */
    override fun create(value: Any?, completion: Continuation2): Continuation2 {
        val kind = this.kind
        when (kind) {
            0 -> return AppOpenShowCoroutine(receiver, timeoutMillis, owner, completion, 0)
            1 -> return AppOpenShowCoroutine(receiver, timeoutMillis, owner, completion, 1)
            2 -> return AppOpenShowCoroutine(receiver as AppOpenLaunchAd, owner as Activity, timeoutMillis, completion)
            3 -> {
                val copy = AppOpenShowCoroutine(receiver, timeoutMillis, owner, completion, 3)
                copy.savedResult = value
                return copy
            }
            4 -> return AppOpenShowCoroutine(savedResult, timeoutMillis, receiver, owner, completion, 4)
            5 -> return AppOpenShowCoroutine(receiver, timeoutMillis, owner, completion, 5)
            6 -> return AppOpenShowCoroutine(savedResult, timeoutMillis, receiver, owner, completion, 6)
            7 -> return AppOpenShowCoroutine(7, timeoutMillis, completion, owner)
            else -> return AppOpenShowCoroutine(8, timeoutMillis, completion, owner)
        }
    }

    /**
     * Never runs this instance's own state machine: each call creates a copy and drives it, so
     * concurrent invocations do not share labels. Returns the body's result or
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val kind = this.kind
        val unit = Unit
        when (kind) {
            0 -> return (create(scope, completion as Continuation2) as AppOpenShowCoroutine).invokeSuspend(unit)
            1 -> return (create(scope, completion as Continuation2) as AppOpenShowCoroutine).invokeSuspend(unit)
            2 -> return (create(scope, completion as Continuation2) as AppOpenShowCoroutine).invokeSuspend(unit)
            3 -> return (create(scope, completion as Continuation2) as AppOpenShowCoroutine).invokeSuspend(unit)
            4 -> return (create(scope, completion as Continuation2) as AppOpenShowCoroutine).invokeSuspend(unit)
            5 -> return (create(scope, completion as Continuation2) as AppOpenShowCoroutine).invokeSuspend(unit)
            6 -> return (create(scope, completion as Continuation2) as AppOpenShowCoroutine).invokeSuspend(unit)
            7 -> return AppOpenShowCoroutine(7, timeoutMillis, completion as Continuation2, owner).invokeSuspend(unit)
            else -> return AppOpenShowCoroutine(8, timeoutMillis, completion as Continuation2, owner).invokeSuspend(unit)
        }
    }

    /**
     * Each branch passes outcome to throwOnFailure before continuing, so a failed resumption
     * rethrows at the resume point. Example for kind 0: label 0 with a delay due sets label 1 and
     * suspends in the delay. Resuming with Unit at label 1 falls through to the emit with label 2.
     * If the emit suspends, label 2 stores the press saved in savedResult.
     */
    override fun invokeSuspend(outcome: Any?): Any? {
        when (kind) {
            0 -> {
                // Emits a press, optionally after the press delay, and records it on the tracker.
                val tracker = receiver as PressTracker
                val suspended = COROUTINE_SUSPENDED
                when (resumeLabel) {
                    0 -> {
                        ResultChecks.throwOnFailure(outcome)
                        // The delay happens only when the tracker asks for it; otherwise the press
                        // is emitted at once.
                        if (tracker.shouldDelayPress()) {
                            val delay = PressDefaults.PRESS_DELAY
                            resumeLabel = 1
                            if (Delays.delayMillis(delay, this) === suspended) {
                                return suspended
                            }
                        }
                    }
                    1 -> ResultChecks.throwOnFailure(outcome)
                    2 -> {
                        val emitted = savedResult as PressEvent
                        ResultChecks.throwOnFailure(outcome)
                        tracker.pressEvent = emitted
                        return Unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val press = PressEvent(timeoutMillis)
                // Saved so that a resumption at label 2 records the very press that was emitted.
                savedResult = press
                resumeLabel = 2
                if ((owner as InteractionSinkImpl).emit(press, this) === suspended) {
                    return suspended
                }
                // Reached when the emit finished without suspending; it has the same effect as
                // label 2.
                tracker.pressEvent = press
                return Unit
            }
            1 -> {
                // Waits, then emits a press followed by its release.
                val sink = owner
                val suspended = COROUTINE_SUSPENDED
                val state = resumeLabel
                val release: ReleaseEvent
                when (state) {
                    // Label 0 first waits for readiness. Label 1 arrives after that wait and
                    // shares the emit code.
                    0, 1 -> {
                        ResultChecks.throwOnFailure(outcome)
                        if (state == 0) {
                            resumeLabel = 1
                            if ((receiver as ReleaseWaiter).awaitReady(this) === suspended) {
                                return suspended
                            }
                        }
                        val press = PressEvent(timeoutMillis)
                        // The release wraps the same press and is kept in savedResult across the
                        // press emit.
                        release = ReleaseEvent(press)
                        savedResult = release
                        resumeLabel = 2
                        if ((sink as InteractionSinkImpl).emit(press, this) === suspended) {
                            return suspended
                        }
                    }
                    2 -> {
                        release = savedResult as ReleaseEvent
                        ResultChecks.throwOnFailure(outcome)
                    }
                    3 -> {
                        ResultChecks.throwOnFailure(outcome)
                        return Unit
                    }
                    else -> {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Cleared before the final emit because label 3 needs no saved value.
                savedResult = null
                resumeLabel = 3
                if ((sink as InteractionSinkImpl).emit(release, this) === suspended) {
                    return suspended
                }
                return Unit
            }
            2 -> {
                // Shows the app open ad if this launch qualifies; the result tells whether it was shown.
                val ad = receiver as AppOpenLaunchAd
                val suspended = COROUTINE_SUSPENDED
                val state = resumeLabel
                var showOutcome: Any? = null
                if (state == 0 || state == 1) {
                    val key: String
                    val loaded: ads_mobile_sdk.bh?
                    if (state == 0) {
                        ResultChecks.throwOnFailure(outcome)
                        val launchState = ad.launchState
                        // Synchronizing on launchState lets only one caller see the flag unset and
                        // flip it. commit writes it before the lock is released. On the first
                        // launch no ad is shown and the result is false.
                        val firstLaunch = synchronized(launchState) {
                            if (!launchState.prefs.getBoolean("first_launch_done", false)) {
                                launchState.prefs.edit().putBoolean("first_launch_done", true).commit()
                                true
                            } else {
                                false
                            }
                        }
                        if (firstLaunch) {
                            ad.finishLaunch()
                            return false
                        }
                        val gate = ad.adGate
                        // Busy when an ad is already active or the pending count is above zero.
                        val busy = !(gate.activeAd.get() == null && gate.pendingCount.get() <= 0)
                        if (busy) {
                            ad.finishLaunch()
                            return false
                        }
                        // Consumes a one-shot skip request: only the caller that flips it from
                        // true to false skips.
                        if (ad.adGate.skipNext.compareAndSet(true, false)) {
                            ad.finishLaunch()
                            return false
                        }
                        val entry = ad.adProvider.lookup(AdFormat.AppOpen, AdKind.AppOpen)
                        val cached = if (entry is AdAvailable) entry else null
                        if (cached == null) {
                            // With nothing available in the cache, a load is requested for a later
                            // launch and this launch returns false.
                            ad.requestLoad()
                            return false
                        }
                        if (!ActivityChecks.isUsable(owner as Activity)) {
                            return false
                        }
                        key = cached.adUnitId
                        // When no loaded ad can be taken now, the key is saved and the body waits
                        // up to timeoutMillis. A null result then leads to false.
                        val taken = ad.takeAd(key)
                        if (taken == null) {
                            savedResult = key
                            resumeLabel = 1
                            val awaited = ad.waitForAd(key, timeoutMillis, this)
                            if (awaited === suspended) {
                                return suspended
                            }
                            loaded = awaited as ads_mobile_sdk.bh?
                        } else {
                            loaded = taken
                        }
                    } else {
                        key = savedResult as String
                        ResultChecks.throwOnFailure(outcome)
                        // On resumption the outcome is the awaited ad or null, and the key comes
                        // back from savedResult.
                        loaded = outcome as ads_mobile_sdk.bh?
                    }
                    if (loaded == null) {
                        return false
                    }
                    // If the gate refuses, the ad is given back under its key so it is not lost,
                    // and the result is false.
                    if (!ad.adGate.tryAcquire("app_open")) {
                        ad.returnAd(key, loaded)
                        return false
                    }
                    try {
                        val activity = owner as Activity
                        // The key is no longer needed, since label 2 only reads the show result.
                        savedResult = null
                        resumeLabel = 2
                        showOutcome = ad.showAd(activity, loaded, key, this)
                        if (showOutcome === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        ad.adGate.release("app_open")
                        ad.finishLaunch()
                        throw e
                    }
                } else if (state == 2) {
                    // A failure reported on resumption after the show gets the same cleanup.
                    try {
                        ResultChecks.throwOnFailure(outcome)
                    } catch (e: Throwable) {
                        ad.adGate.release("app_open")
                        ad.finishLaunch()
                        throw e
                    }
                    showOutcome = outcome
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // The result is cast here; a failed cast gets the same cleanup before it is
                // rethrown.
                val shown = try {
                    showOutcome as Boolean
                } catch (e: Throwable) {
                    ad.adGate.release("app_open")
                    ad.finishLaunch()
                    throw e
                }
                // On success the gate is released and the launch finished before returning whether
                // the ad was shown.
                ad.adGate.release("app_open")
                ad.finishLaunch()
                return shown
            }
            3 -> {
                // Animates from 0 up to the distance the controller derives from timeoutMillis.
                // The step handler receives the shared progress ref, the controller and the scope
                // that create stored.
                val controller = receiver as ScrollController
                val suspended = COROUTINE_SUSPENDED
                val state = resumeLabel
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    val scope = savedResult as ScrollReceiver
                    val distance = controller.toScrollDelta(timeoutMillis)
                    val progress = owner as ProgressRef
                    val step = ScrollStepHandler(progress, controller, scope, 6)
                    resumeLabel = 1
                    if (FloatAnimations.animate(0.0f, distance, null, step, this, 12) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            4 -> {
                // Runs the host's pending step first, if any, then starts the transition.
                val unit = Unit
                val suspended = COROUTINE_SUSPENDED
                val state = resumeLabel
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            ResultChecks.throwOnFailure(outcome)
                            return unit
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    // The host's pending step runs as its own block with this as completion, so
                    // its resumption continues here at label 1.
                    val pending = (savedResult as TransitionHost).pendingStep
                    if (pending != null) {
                        resumeLabel = 1
                        if (PendingStep(pending.value, this, 0).invokeSuspend(unit) === suspended) {
                            return suspended
                        }
                    }
                }
                val runner = receiver as TransitionRunner
                val spec = owner as TransitionSession
                // The transition starts only after any pending step has finished.
                resumeLabel = 2
                if (runner.run(spec, this) === suspended) {
                    return suspended
                }
                return unit
            }
            5 -> {
                // Cancels a press still held in the state, then emits and stores a new press.
                val sink = owner
                val holder = receiver as ValueHolder
                val suspended = COROUTINE_SUSPENDED
                val state = resumeLabel
                if (state != 0) {
                    if (state != 1) {
                        if (state == 2) {
                            val emitted = savedResult as PressEvent
                            ResultChecks.throwOnFailure(outcome)
                            holder.value = emitted
                            return Unit
                        }
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val cleared = savedResult as ValueHolder
                    ResultChecks.throwOnFailure(outcome)
                    cleared.value = null
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    // A press still held gets a cancel emitted for it before the new press. With a
                    // null sink nothing is emitted, but the holder is still cleared and then set
                    // to the new press.
                    val value = holder.value as PressEvent?
                    if (value != null) {
                        val cancel = CancelEvent(value)
                        if (sink != null) {
                            // The holder is saved so that label 1 can clear it after the cancel
                            // emit resumes.
                            savedResult = holder
                            resumeLabel = 1
                            if ((sink as InteractionSinkImpl).emit(cancel, this) === suspended) {
                                return suspended
                            }
                        }
                        holder.value = null
                    }
                }
                val press = PressEvent(timeoutMillis)
                if (sink != null) {
                    // Saved so that label 2 stores the same press that was emitted.
                    savedResult = press
                    resumeLabel = 2
                    if ((sink as InteractionSinkImpl).emit(press, this) === suspended) {
                        return suspended
                    }
                }
                holder.value = press
                return Unit
            }
            6 -> {
                val suspended = COROUTINE_SUSPENDED
                val state = resumeLabel
                if (state != 0) {
                    if (state != 1) {
                        Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    ResultChecks.throwOnFailure(outcome)
                } else {
                    ResultChecks.throwOnFailure(outcome)
                    // The callback receives timeoutMillis, the network, its capabilities and
                    // false. Its result only matters for suspension.
                    val callback = savedResult as ads_mobile_sdk.p22
                    val network = receiver as Network
                    val capabilities = owner as NetworkCapabilities
                    resumeLabel = 1
                    if (callback.a(timeoutMillis, network, capabilities, false, this) === suspended) {
                        return suspended
                    }
                }
                return Unit
            }
            7 -> {
                // After the delay, refreshes the manager's state while holding its lock.
                val suspended = COROUTINE_SUSPENDED
                val state = resumeLabel
                val manager: ads_mobile_sdk.sr
                val lock: AsyncLock
                // Label 2 recovers the manager and the lock saved before the lock call, because
                // that call may suspend.
                if (state == 2) {
                    manager = receiver as ads_mobile_sdk.sr
                    lock = savedResult as AsyncLock
                    ResultChecks.throwOnFailure(outcome)
                } else if (state == 0 || state == 1) {
                    ResultChecks.throwOnFailure(outcome)
                    if (state == 0) {
                        resumeLabel = 1
                        if (Delays.delayMillis(timeoutMillis, this) === suspended) {
                            return suspended
                        }
                    }
                    manager = owner as ads_mobile_sdk.sr
                    lock = manager.h
                    // Both are stored before locking so that the resumed branch can find them.
                    savedResult = lock
                    receiver = manager
                    resumeLabel = 2
                    if (lock.lock(this) === suspended) {
                        return suspended
                    }
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // The finally block releases the lock even when the assignments throw.
                try {
                    manager.j = manager.b()
                    manager.k = null
                } finally {
                    lock.unlock(null)
                }
                return Unit
            }
            else -> {
                // After the delay, reads the handle under the lock and refreshes it.
                val suspended = COROUTINE_SUSPENDED
                val state = resumeLabel
                val manager: ads_mobile_sdk.vs2
                val lock: AsyncLock
                if (state == 2) {
                    manager = receiver as ads_mobile_sdk.vs2
                    lock = savedResult as AsyncLock
                    ResultChecks.throwOnFailure(outcome)
                } else if (state == 0 || state == 1) {
                    ResultChecks.throwOnFailure(outcome)
                    if (state == 0) {
                        resumeLabel = 1
                        if (Delays.delayMillis(timeoutMillis, this) === suspended) {
                            return suspended
                        }
                    }
                    manager = owner as ads_mobile_sdk.vs2
                    lock = manager.e
                    savedResult = lock
                    receiver = manager
                    resumeLabel = 2
                    if (lock.lock(this) === suspended) {
                        return suspended
                    }
                } else {
                    Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // Only the read happens under the lock; refresh runs after unlock, without the
                // lock held.
                val handle = try {
                    manager.h
                } finally {
                    lock.unlock(null)
                }
                handle.refresh()
                return Unit
            }
        }
    }
}
