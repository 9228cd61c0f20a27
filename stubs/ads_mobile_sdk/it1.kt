package ads_mobile_sdk

/** Stand-in for a GMA SDK ad's mute settings: the reasons [p] and the default reason [q]. */
class it1 {
    @JvmField val p = mutableListOf<wf1>()
    @JvmField var q: wf1? = null
}
