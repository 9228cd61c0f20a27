package ads_mobile_sdk

/** Stand-in for a GMA SDK stored message: a value, flag bits and the time it was set. */
class i03 : ku0() {
    private var value = ""
    private var flags = 0
    private var setAtMillis = 0L

    override fun copy(): ku0 = i03().also {
        it.value = value
        it.flags = flags
        it.setAtMillis = setAtMillis
    }

    fun b(value: String) {
        this.value = value
        flags = flags or 1
    }

    companion object {
        @JvmStatic fun c(message: i03): Int = message.flags

        @JvmStatic fun d(message: i03, flags: Int) {
            message.flags = flags
        }

        @JvmStatic fun f(message: i03, millis: Long) {
            message.setAtMillis = millis
        }
    }
}
