package ads_mobile_sdk

/** Stand-in for a GMA SDK stored message: its flag bits (b(value) sets bit 1; nothing here reads the value or the time it was set). */
class i03 : ku0() {
    private var flags = 0

    override fun copy(): ku0 = i03().also { it.flags = flags }

    fun b(value: String) {
        flags = flags or 1
    }

    companion object {
        @JvmStatic fun c(message: i03): Int = message.flags

        @JvmStatic fun d(message: i03, flags: Int) {
            message.flags = flags
        }

        @JvmStatic fun f(message: i03, millis: Long) {}
    }
}
