package ads_mobile_sdk

/** Stand-in for a GMA SDK response reader; [d] is its JSON handler. */
class wt1(@JvmField val d: w8)
