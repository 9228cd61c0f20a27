package unnamed

/** A snapping fling: it approaches the snap position the layout gives for the velocity, and reports the distance left. */
class FlingBody(
    @JvmField val animator: FloatAnimator,
    @JvmField val velocity: Float,
    @JvmField val onRemaining: ColorSpec,
    @JvmField val scope: OffsetScope,
    completion: Any?,
) {
    suspend fun run(): ApproachResult {
        var remaining = animator.stateHolder.snapOffset(velocity)
        val state = animator.settleWithSpring(scope, remaining, velocity) {
            remaining = it as Float
            onRemaining(it)
        } as ApproachState
        return ApproachResult(remaining, state)
    }
}
