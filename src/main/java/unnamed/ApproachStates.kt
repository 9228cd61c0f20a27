/*
 * Builds an ApproachState from a value and a velocity.
 */
package unnamed

object ApproachStates {
    @JvmStatic
    fun create(value: Float, velocity: Float, defaults: Int) = ApproachState(value, velocity)
}
