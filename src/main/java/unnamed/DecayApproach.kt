/*
 * Exponential decay of a fling; it counts as done once its speed falls below 1.
 */
package unnamed

import kotlin.math.abs
import kotlin.math.exp

/** Approaches by letting the fling decay. */
class DecayApproach(@JvmField val decay: DecaySpec, kind: Int) : Approach() {
    override suspend fun positionAt(offset: Float, velocity: Float, timeMillis: Long): Pair<Float, Float> {
        // With spec 2, velocity 100 and 1000 ms, fade is about 0.135, giving position 43.2 and
        // velocity 13.5.
        val fade = exp(-decay.spec * timeMillis / 1000f)
        return velocity / decay.spec * (1 - fade) to velocity * fade
    }

    override suspend fun isDone(offset: Float, velocity: Float, timeMillis: Long) =
        abs(positionAt(offset, velocity, timeMillis).second) < 1f
}
