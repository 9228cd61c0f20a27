package unnamed

/** Tests on a pointer change. */
object PainterFactory {
    /** The pointer went up in this change, which nothing consumed. */
    @JvmStatic
    fun changedToUp(change: PointerChange) = !change.isConsumed() && change.previousPressed && !change.pressed

    /** The pointer lies outside size (packed ints) grown by padding (packed floats) on each side. */
    @JvmStatic
    fun isOutOfBounds(change: PointerChange, size: Long, padding: Long): Boolean {
        val x = VelocityMath.x(change.position)
        val y = VelocityMath.y(change.position)
        val padX = VelocityMath.x(padding)
        val padY = VelocityMath.y(padding)
        return x < -padX || x > (size ushr 32).toInt() + padX || y < -padY || y > size.toInt() + padY
    }
}
