package ads_mobile_sdk

/** Stand-in for a GMA SDK enum read from its stored number; [c] finds an entry by number. */
enum class z1(@JvmField val value: Int) {
    UNKNOWN(0), BANNER(1), INTERSTITIAL(2), REWARDED(3), NATIVE(4), APP_OPEN(5);

    companion object {
        @JvmField val c: Map<Int, z1> = entries.associateBy { it.value }
    }
}
