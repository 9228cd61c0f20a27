package ads_mobile_sdk

/** Stand-in for a GMA SDK scheduled call: a(m, o, delay) would run [m] with [o] after the delay (the stand-in runs nothing later). */
class p30(@JvmField val m: String, @JvmField val o: Any?) {
    fun a(key: String, value: Any?, delayMillis: Long) {}
}
