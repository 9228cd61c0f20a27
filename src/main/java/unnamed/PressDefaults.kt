package unnamed

object PressDefaults {
    /** How long a press inside a scrolling container waits before it shows, in ms. */
    const val PRESS_DELAY = 64L
}
