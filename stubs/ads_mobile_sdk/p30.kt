package ads_mobile_sdk

/** Stand-in for a GMA SDK scheduled call: a(m, o, delay) records [m] with [o] as due after the delay. */
class p30(@JvmField val m: String, @JvmField val o: Any?) {
    @JvmField val due = mutableMapOf<String, Pair<Any?, Long>>()

    fun a(key: String, value: Any?, delayMillis: Long) {
        due[key] = value to (System.currentTimeMillis() + delayMillis)
    }
}
