package unnamed

/** A text range packed in a long: start in the high 32 bits, end in the low. */
object TextSpan {
    fun start(range: Long) = (range ushr 32).toInt()

    fun end(range: Long) = range.toInt()

    fun sameRange(first: Long, second: Long) = first == second
}
