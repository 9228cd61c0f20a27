package unnamed

/** The device clock, in milliseconds. */
object WallClock : () -> Long {
    override fun invoke(): Long = System.currentTimeMillis()
}
