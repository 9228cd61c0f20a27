package unnamed

/** Receives values one by one. */
fun interface ValueSink {
    fun accept(value: Any?)
}
