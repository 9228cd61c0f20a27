package unnamed

/** An animation's value and velocity where it stopped. */
class ApproachState(value: Float, @JvmField val velocity: Float) {
    fun velocity(): Any = velocity
}
