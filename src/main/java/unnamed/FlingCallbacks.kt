/*
 * Holds one shared callback that ignores its argument and returns Unit.
 */
package unnamed

object FlingCallbacks {
    @JvmField
    val NO_OP: ColorSpec = { Unit }
}
