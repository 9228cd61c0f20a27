package unnamed

import kotlin.coroutines.coroutineContext

/**
 * A way to carry a scroll towards an offset, frame by frame (16 ms, no waiting): each frame scrolls
 * the scope and tells onRemaining the distance left. It stops at the offset, when the animation
 * ends, or when the scope scrolls less than asked.
 */
abstract class Approach {
    /** Position (travelled distance) and velocity after timeMillis. */
    abstract suspend fun positionAt(offset: Float, velocity: Float, timeMillis: Long): Pair<Float, Float>

    abstract suspend fun isDone(offset: Float, velocity: Float, timeMillis: Long): Boolean

    suspend fun runApproach(scope: OffsetScope, offset: Float, velocity: Float, onRemaining: SettleCallback): Any {
        var travelled = 0f
        var speed = velocity
        var time = 0L
        while (travelled != offset && !isDone(offset, velocity, time)) {
            time += 16
            val (position, nextSpeed) = positionAt(offset, velocity, time)
            val target = if (offset > 0) minOf(position, offset) else maxOf(position, offset)
            val asked = target - travelled
            val consumed = scope.scrollBy(asked)
            travelled += consumed
            speed = nextSpeed
            onRemaining(offset - travelled)
            if (consumed != asked) break
        }
        return ApproachResult(offset - travelled, ApproachState(travelled, if (travelled == offset) 0f else speed))
    }

    protected suspend fun timeScale() = coroutineContext[MotionScale]?.scaleFactor ?: 1f
}
