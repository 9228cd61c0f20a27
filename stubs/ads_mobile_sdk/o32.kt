package ads_mobile_sdk

/** Stand-in for the GMA SDK's app-open config holder: its version key [d], configuration [e] and per-key state [j]. */
class o32(@JvmField val d: KeySource, @JvmField val e: Any?, @JvmField val j: MutableMap<String, pm0>) {
    fun interface KeySource {
        fun key(): String?
    }
}
