/*
 * Provides a fling strategy that settles a scroll offset. performFling delegates to animateTo with
 * no-op callbacks. animateTo runs a fling body on a fixed dispatcher through collectValue and
 * returns the leftover velocity only when some offset remains. settleWithSpring chooses between a
 * decay approach and a target approach. Equality compares config and scheduler by value and
 * stateHolder by identity.
 */
package unnamed

import kotlin.math.abs
import kotlinx.coroutines.withContext

class FloatAnimator(
    @JvmField val stateHolder: SnapLayoutInfo,
    @JvmField val scheduler: DecaySpec,
    @JvmField val config: SnapSpec,
) : FlingStrategy {
    /**
     * Fixed when the object is built; every collectValue runs its body in this context.
     */
    @JvmField val dispatcher = MotionScaleDefaults.DEFAULT

    override suspend fun performFling(scope: FlingScope, currentVelocity: Float): Any? = animateTo(scope, currentVelocity, FlingCallbacks.NO_OP)

    suspend fun settleWithSpring(scope: OffsetScope, currentVelocity: Float, initialValue: Float, spring: SettleCallback): Any? {
        // A zero velocity or zero offset needs no animation, so a state is built directly from the
        // two values.
        if (abs(currentVelocity) == 0f || abs(initialValue) == 0f) {
            return ApproachStates.create(currentVelocity, initialValue, 28)
        }
        // Approach by decay when the decay alone covers the offset, otherwise by the target animation.
        val approach = if (abs((DecayCalculator(scheduler.spec, 21).targetOf(FloatBox(0f), FloatBox(initialValue)) as FloatBox).value) >= abs(currentVelocity)) {
            DecayApproach(scheduler, 20)
        } else {
            TargetApproach(config, 1)
        }
        // The approach's result is cast to ApproachResult, and only its state is returned.
        return (approach.runApproach(scope, currentVelocity, initialValue, spring) as ApproachResult).state
    }

    suspend fun collectValue(scope: OffsetScope, currentVelocity: Float, onRemaining: ColorSpec): ApproachResult {
        // The body runs within the fixed dispatcher. onRemaining receives 0 only after the body returns
        // normally, not when it throws.
        val result = withContext(dispatcher) { FlingBody(this@FloatAnimator, currentVelocity, onRemaining, scope, null).run() }
        onRemaining.invoke(0f)
        return result
    }

    suspend fun animateTo(scope: OffsetScope, currentVelocity: Float, onRemaining: ColorSpec): Float {
        val outcome = collectValue(scope, currentVelocity, onRemaining)
        // When nothing remains the result is 0, whatever velocity the state reports.
        val remaining = outcome.remaining.toFloat()
        val state = outcome.state
        return if (remaining != 0f) (state.velocity() as Number).toFloat() else 0f
    }

    /**
     * stateHolder must be the same instance, while config and scheduler only need to be equal.
     */
    override fun equals(other: Any?): Boolean =
        other is FloatAnimator &&
            other.config == config &&
            other.scheduler == scheduler &&
            other.stateHolder === stateHolder

    override fun hashCode(): Int = 31 * (31 * config.hashCode() + scheduler.hashCode()) + stateHolder.hashCode()
}
