package ads_mobile_sdk

/** Stand-in for a GMA SDK app-open load source; b.t is a config that arrived with it (or null). */
class j13(@JvmField val b: Source) {
    class Source(@JvmField val t: Any?)
}
