package unnamed

object Clamp {
    @JvmStatic
    fun coerceIn(value: Float, min: Float, max: Float) = value.coerceIn(min, max)

    /** Two pointer ids name the same pointer. */
    @JvmStatic
    fun idsEqual(first: Long, second: Long) = first == second
}
