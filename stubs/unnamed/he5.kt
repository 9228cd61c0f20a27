package unnamed

/** Stand-in for the GMA SDK's internal ad request: the unit it loads for; its kinds are ko1, ly2 and z42. */
abstract class he5(@JvmField val adUnitId: String)
