package unnamed

/** Says whether a decoded image may use a hardware bitmap, off and on the main thread. */
interface HardwareBitmapGate {
    fun allowHardwareOffMainThread(): Boolean

    fun allowHardwareOnMainThread(size: TargetSize): Boolean
}
