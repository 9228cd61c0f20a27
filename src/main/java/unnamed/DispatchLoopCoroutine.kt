/*
 * Runs one of three pointer-gesture coroutines chosen by type. Type 0 waits for a first down and
 * touch slop, then tracks a drag. Type 1 does the same through the axis slop and axis drag
 * helpers. Type 2 follows a press from down to release or cancellation. Each instance is a
 * resumable state machine: invoke makes a fresh copy through create, which stores the pointer
 * scope, then runs invokeSuspend, and every suspending call first stores label, scope and savedRef
 * so the resumed call continues from that step.
 */
package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart

/**
 * The four untyped constructor values change meaning with type. For type 0 they are a callback
 * given the start position, the drag callback, the end callback and the cancel callback. For type
 * 2, block is the coroutine scope used for launches and onCancelOrScope is the press scope.
 */
class DispatchLoopCoroutine(
    @JvmField val block: Any?,
    @JvmField val handler: FunctionBase?,
    @JvmField val onEnd: FunctionBase?,
    @JvmField val onCancelOrScope: Any?,
    completion: CoroutineContinuation?,
    @JvmField val type: Int
) : RestrictedSuspendLambdaBase(2, completion), TwoArgFunction {

    /**
     * These fields must survive a suspension: label picks the step to resume at, scope holds the
     * pointer scope (in type 2 the launched job once the down arrived), and savedRef holds the
     * slop holder or the job.
     */
    @JvmField var savedRef: Any? = null
    @JvmField var label = 0
    @JvmField var scope: Any? = null

    /**
     * Copies the captured values into a new instance with the same type, casting each to the kind
     * that branch uses, and stores value as its scope. A non-null value of the wrong kind makes
     * the cast throw ClassCastException.
     */
    override fun create(value: Any?, completion: CoroutineContinuation?): CoroutineContinuation {
        when (type) {
            0 -> {
                val lambda = DispatchLoopCoroutine(
                    block as OneArgFunction?,
                    handler as TwoArgFunction?,
                    onEnd as NoArgFunction?,
                    onCancelOrScope as NoArgFunction?,
                    completion,
                    0
                )
                lambda.scope = value
                return lambda
            }
            1 -> {
                val lambda = DispatchLoopCoroutine(
                    block as DragNode?,
                    handler as TwoArgFunction?,
                    onEnd as StopCallback?,
                    onCancelOrScope as CancelCallback?,
                    completion,
                    1
                )
                lambda.scope = value
                return lambda
            }
            else -> {
                val lambda = DispatchLoopCoroutine(
                    block as CoroutineScope?,
                    handler as PressHandler?,
                    onEnd as TapCallback?,
                    onCancelOrScope as PressScope?,
                    completion,
                    2
                )
                lambda.scope = value
                return lambda
            }
        }
    }

    /**
     * Each call starts a fresh instance, so separate gestures never share label or saved state;
     * the first invokeSuspend gets Unit and starts at label 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as PointerAwaitScope?, p2 as CoroutineContinuation?) as DispatchLoopCoroutine)
            .invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val unit = Unit
        val suspended = COROUTINE_SUSPENDED

        when (type) {
            0 -> {
                val onDrag = handler as TwoArgFunction
                // Label 0 is a new run, 1 resumes after awaitFirstDown, 2 after awaitTouchSlop and
                // 3 after drag; any other label reaches the throwing else branch.
                val state = label
                val finished: Any?
                if (state == 3) {
                    CoroutineUtils.throwOnFailure(result)
                    finished = result
                } else {
                    val overSlop: FloatHolder
                    val pointerScope: PointerAwaitScope
                    val dragResult: Any?
                    if (state == 2) {
                        overSlop = savedRef as FloatHolder
                        pointerScope = scope as PointerAwaitScope
                        CoroutineUtils.throwOnFailure(result)
                        dragResult = result
                    } else {
                        val downResult: Any?
                        if (state == 1) {
                            pointerScope = scope as PointerAwaitScope
                            CoroutineUtils.throwOnFailure(result)
                            downResult = result
                        } else if (state == 0) {
                            CoroutineUtils.throwOnFailure(result)
                            pointerScope = scope as PointerAwaitScope
                            scope = pointerScope
                            label = 1
                            // The label set just before this call makes a later resume enter the
                            // state 1 branch with the down change as result.
                            downResult = TapGestures.awaitFirstDown(pointerScope, this, 2)
                            if (downResult === suspended) {
                                return suspended
                            }
                        } else {
                            Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        val down = downResult as PointerChange
                        // The slop callback receives this holder, and its element is later passed
                        // to onDrag with the first drag change; savedRef keeps it so the state 2
                        // resume reads the same holder.
                        overSlop = FloatHolder()
                        val pointerId = down.id
                        val pointerType = down.type
                        val slopCallback = DragLambda(overSlop, 0)
                        scope = pointerScope
                        savedRef = overSlop
                        label = 2
                        dragResult = DragGestures.awaitTouchSlop(pointerScope, pointerId, pointerType, slopCallback, this)
                        if (dragResult === suspended) {
                            return suspended
                        }
                    }
                    // A null slop result ends the gesture without calling any callback.
                    val drag = dragResult as PointerChange? ?: return unit
                    (block as OneArgFunction).invoke(OffsetBox(drag.position))
                    onDrag.invoke(drag, overSlop.element)
                    // Scope and savedRef are cleared before the last suspension because the label
                    // 3 resume reads only result.
                    scope = null
                    savedRef = null
                    label = 3
                    // The drag result is a Boolean: true calls onEnd and false calls the fourth
                    // callback.
                    finished = DragGestures.drag(pointerScope, drag.id, DragDeltaLambda(onDrag, 0), this)
                    if (finished === suspended) {
                        return suspended
                    }
                }
                if (finished as Boolean) {
                    (onEnd as NoArgFunction).invoke()
                } else {
                    (onCancelOrScope as NoArgFunction).invoke()
                }
                return unit
            }

            1 -> {
                val onDrag = handler as TwoArgFunction
                // Same label layout as type 0, using the axis variants of the slop and drag
                // helpers.
                val state = label
                val finished: Any?
                if (state == 3) {
                    CoroutineUtils.throwOnFailure(result)
                    finished = result
                } else {
                    val overSlop: FloatHolder
                    val pointerScope: PointerAwaitScope
                    val dragResult: Any?
                    if (state == 2) {
                        overSlop = savedRef as FloatHolder
                        pointerScope = scope as PointerAwaitScope
                        CoroutineUtils.throwOnFailure(result)
                        dragResult = result
                    } else {
                        val downResult: Any?
                        if (state == 1) {
                            pointerScope = scope as PointerAwaitScope
                            CoroutineUtils.throwOnFailure(result)
                            downResult = result
                        } else if (state == 0) {
                            CoroutineUtils.throwOnFailure(result)
                            pointerScope = scope as PointerAwaitScope
                            scope = pointerScope
                            label = 1
                            downResult = TapGestures.awaitFirstDown(pointerScope, this, 2)
                            if (downResult === suspended) {
                                return suspended
                            }
                        } else {
                            Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        val down = downResult as PointerChange
                        overSlop = FloatHolder()
                        val pointerId = down.id
                        val pointerType = down.type
                        val slopCallback = DragLambda(overSlop, 1)
                        scope = pointerScope
                        savedRef = overSlop
                        label = 2
                        dragResult = DragGestures.awaitAxisTouchSlop(pointerScope, pointerId, pointerType, slopCallback, this)
                        if (dragResult === suspended) {
                            return suspended
                        }
                    }
                    val drag = dragResult as PointerChange? ?: return unit
                    (block as DragNode).accumulator.value = 0.0f
                    onDrag.invoke(drag, overSlop.element)
                    scope = null
                    savedRef = null
                    label = 3
                    finished = DragGestures.axisDrag(pointerScope, drag.id, DragDeltaLambda(onDrag, 1), this)
                    if (finished === suspended) {
                        return suspended
                    }
                }
                // Unlike type 0, a false drag result calls nothing.
                if (finished as Boolean) {
                    (onEnd as StopCallback).invoke()
                }
                return unit
            }

            else -> {
                val coroutineScope = block as CoroutineScope
                val pressScope = onCancelOrScope as PressScope
                // Label 1 resumes after awaitFirstDown and 2 after waitForUpOrCancellation.
                val state = label
                val job: JobHandle
                val upResult: Any?
                if (state == 2) {
                    job = scope as JobHandle
                    CoroutineUtils.throwOnFailure(result)
                    upResult = result
                } else {
                    val pointerScope: PointerAwaitScope
                    val downResult: Any?
                    if (state == 1) {
                        job = savedRef as JobHandle
                        pointerScope = scope as PointerAwaitScope
                        CoroutineUtils.throwOnFailure(result)
                        downResult = result
                    } else if (state == 0) {
                        CoroutineUtils.throwOnFailure(result)
                        pointerScope = scope as PointerAwaitScope
                        // Launched undispatched, so the reset lambda starts running inside this
                        // call before the down is awaited; the job handle is passed to every later
                        // launchAfter call.
                        job = CoroutineBuilders.launch(
                            coroutineScope,
                            null,
                            CoroutineStart.UNDISPATCHED,
                            ResetPressLambda(pressScope, null, 0),
                            1
                        )
                        scope = pointerScope
                        savedRef = job
                        label = 1
                        downResult = TapGestures.awaitFirstDown(pointerScope, this, 3)
                        if (downResult === suspended) {
                            return suspended
                        }
                    } else {
                        Checks.throwIllegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    val down = downResult as PointerChange
                    // The down is consumed before the press handler is launched.
                    down.consume()
                    val onPress = handler as PressHandler
                    // Only start the press handler when one was supplied.
                    if (onPress as Any !== TapGestures.NO_PRESS_GESTURE) {
                        TapGestures.launchAfter(coroutineScope, job, PressLambda(onPress, pressScope, down, null, 27))
                    }
                    // From here scope holds the job instead of the pointer scope, and the state 2
                    // resume reads it back from there.
                    scope = job
                    savedRef = null
                    label = 2
                    upResult = TapGestures.waitForUpOrCancellation(pointerScope, Dispatcher.Main, this)
                    if (upResult === suspended) {
                        return suspended
                    }
                }
                // A null up means the press was cancelled, so only the release lambda with 0 runs.
                // A real up is consumed, gets the release lambda with 1, and the tap callback
                // receives its position.
                val up = upResult as PointerChange?
                if (up == null) {
                    TapGestures.launchAfter(coroutineScope, job, ReleasePressLambda(pressScope, null, 0))
                } else {
                    up.consume()
                    TapGestures.launchAfter(coroutineScope, job, ReleasePressLambda(pressScope, null, 1))
                    (onEnd as TapCallback).invoke(OffsetBox(up.position))
                }
                return unit
            }
        }
    }
}
