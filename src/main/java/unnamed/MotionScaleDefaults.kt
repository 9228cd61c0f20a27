package unnamed

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/** The scale of animation durations a coroutine runs with (1 = as specified). */
class MotionScale(@JvmField val scaleFactor: Float) : AbstractCoroutineContextElement(MotionScale) {
    companion object Key : CoroutineContext.Key<MotionScale>
}

object MotionScaleDefaults {
    @JvmField
    val DEFAULT: CoroutineContext = MotionScale(1f)
}
