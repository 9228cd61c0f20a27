package unnamed

/** Something that happened at [timestamp] (milliseconds). */
open class TimedEvent {
    @JvmField var timestamp: Long = 0L
}
