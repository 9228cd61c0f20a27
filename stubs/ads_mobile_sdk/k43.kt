package ads_mobile_sdk

/** Stand-in for the GMA SDK's signal hub: the sources [f] fill a map of signals, and a_2 adds the hub's own. */
class k43(@JvmField val f: ia3) {
    fun a_2(signals: MutableMap<Any?, Any?>) {
        signals["ts"] = System.currentTimeMillis()
    }
}
