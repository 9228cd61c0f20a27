package ads_mobile_sdk

/** Stand-in for the GMA SDK's span details (its four parts). */
class kh3(@JvmField val a: eq2, @JvmField val b: ih1, @JvmField val c: dt2, @JvmField val d: s8)
