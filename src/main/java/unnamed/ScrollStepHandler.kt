package unnamed

import kotlin.jvm.internal.Ref.FloatRef

/** One step of a scroll animation: scrolls by the distance since the last step and keeps the value reached. */
class ScrollStepHandler(
    private val progress: FloatRef,
    private val controller: ScrollController,
    private val scope: ScrollReceiver,
    private val kind: Int,
) : (Float, Float) -> Unit {
    override fun invoke(value: Float, velocity: Float) {
        progress.element += scope.scrollBy(value - progress.element)
    }
}
