package unnamed

/** The press state of a clickable: whether its press waits (inside a scrolling container), the press emitted, and whether it is down. */
class PressTracker(@JvmField val delayPress: Boolean) {
    @JvmField var pressEvent: PressEvent? = null
    @JvmField var pressed = false

    fun shouldDelayPress() = delayPress

    fun start() {
        pressed = true
    }

    fun finish() {
        pressed = false
    }
}
