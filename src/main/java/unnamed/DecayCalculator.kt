package unnamed

/** Where a decay with this friction, started at a value and velocity, comes to rest. */
class DecayCalculator(@JvmField val friction: Float, kind: Int) {
    fun targetOf(initialValue: FloatBox, initialVelocity: FloatBox): Any = FloatBox(initialValue.value + initialVelocity.value / friction)
}
