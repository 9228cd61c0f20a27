package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.math.abs
import kotlin.math.sign
import kotlin.math.sqrt

/**
 * Drag detection steps, called with an explicit continuation as compiled suspend code calls them.
 * The axis steps follow the x axis only.
 */
object DragGestures {
    @JvmStatic
    fun awaitTouchSlop(scope: PointerScopeImpl, pointerId: Long, pointerType: Int, onSlop: TwoArgFunction, completion: Continuation<Any?>): Any? =
        (suspend { awaitSlop(scope, pointerId, false, onSlop) }).startCoroutineUninterceptedOrReturn(completion)

    @JvmStatic
    fun awaitAxisTouchSlop(scope: PointerScopeImpl, pointerId: Long, pointerType: Int, onSlop: TwoArgFunction, completion: Continuation<Any?>): Any? =
        (suspend { awaitSlop(scope, pointerId, true, onSlop) }).startCoroutineUninterceptedOrReturn(completion)

    @JvmStatic
    fun drag(scope: PointerScopeImpl, pointerId: Long, onDrag: (Any?) -> Any?, completion: Continuation<Any?>): Any? =
        (suspend { dragUntilUp(scope, pointerId, false, onDrag) }).startCoroutineUninterceptedOrReturn(completion)

    @JvmStatic
    fun axisDrag(scope: PointerScopeImpl, pointerId: Long, onDrag: (Any?) -> Any?, completion: Continuation<Any?>): Any? =
        (suspend { dragUntilUp(scope, pointerId, true, onDrag) }).startCoroutineUninterceptedOrReturn(completion)

    /**
     * Follows the pointer until it has moved the touch slop, then hands onSlop the change and the
     * movement past the slop; gives the change if onSlop consumed it, null if the pointer went up
     * or another handler consumed it first.
     */
    private suspend fun awaitSlop(scope: PointerScopeImpl, pointerId: Long, axis: Boolean, onSlop: TwoArgFunction): PointerChange? {
        var pointer = pointerId
        var dx = 0f
        var dy = 0f
        val slop = scope.node.touchSlop
        while (true) {
            val event = scope.awaitEvent()
            val change = event.changes.firstOrNull { it.id == pointer } ?: return null
            if (change.isConsumed()) return null
            if (!change.pressed) {
                pointer = (event.changes.firstOrNull { it.pressed } ?: return null).id
                continue
            }
            dx += VelocityMath.x(change.position) - VelocityMath.x(change.previousPosition)
            dy += VelocityMath.y(change.position) - VelocityMath.y(change.previousPosition)
            val distance = if (axis) abs(dx) else sqrt(dx * dx + dy * dy)
            if (distance < slop) continue
            if (axis) {
                onSlop.invoke(change, dx - sign(dx) * slop)
            } else {
                val keep = (distance - slop) / distance
                onSlop.invoke(change, OffsetBox(packOffset(dx * keep, dy * keep)))
            }
            if (change.isConsumed()) return change
            dx = 0f
            dy = 0f
        }
    }

    /** Hands onDrag each move of the pointer: true once all pointers are up, false if the drag was taken away. */
    private suspend fun dragUntilUp(scope: PointerScopeImpl, pointerId: Long, axis: Boolean, onDrag: (Any?) -> Any?): Boolean {
        var pointer = pointerId
        while (true) {
            val event = scope.awaitEvent()
            val change = event.changes.firstOrNull { it.id == pointer } ?: return false
            if (!change.pressed) {
                pointer = (event.changes.firstOrNull { it.pressed } ?: return true).id
                continue
            }
            if (change.isConsumed()) return false
            val moved = if (axis) VelocityMath.x(change.position) != VelocityMath.x(change.previousPosition) else change.position != change.previousPosition
            if (moved) onDrag(change)
        }
    }
}
