package unnamed

/** Approaches by moving steadily to the offset over the snap animation's duration. */
class TargetApproach(@JvmField val spec: SnapSpec, kind: Int) : Approach() {
    private suspend fun duration() = spec.durationMillis * timeScale()

    override suspend fun positionAt(offset: Float, velocity: Float, timeMillis: Long): Pair<Float, Float> {
        val duration = duration()
        return offset * minOf(1f, timeMillis / duration) to if (timeMillis < duration) offset * 1000f / duration else 0f
    }

    override suspend fun isDone(offset: Float, velocity: Float, timeMillis: Long) = timeMillis >= duration()
}
