package unnamed

import kotlin.coroutines.Continuation

object FloatAnimations {
    /** Animates from [from] to [to]: the plain form runs one step straight to the target. */
    @JvmStatic
    fun animate(from: Float, to: Float, spec: Any?, step: (Float, Float) -> Unit, cont: Continuation<*>, defaults: Int): Any? {
        step(to, 0f)
        return Unit
    }
}
