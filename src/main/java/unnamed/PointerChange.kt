package unnamed

/**
 * One pointer's change in a pointer event: its id, the time, the position now and before (packed
 * offsets: x float bits in the high 32 bits, y in the low), and whether it is pressed now and was
 * before. A handler that uses the change consumes it.
 */
class PointerChange(
    @JvmField val id: Long,
    @JvmField val time: Long,
    @JvmField val position: Long,
    @JvmField val pressed: Boolean,
    @JvmField val previousPosition: Long,
    @JvmField val previousPressed: Boolean,
    @JvmField val type: Int = 1,
) {
    private var consumed = false

    fun isConsumed() = consumed

    fun consume() {
        consumed = true
    }
}
