package ads_mobile_sdk

/** Stand-in for the GMA SDK's registry of signal sources ([a]). */
class ia3(@JvmField val a: Set<unnamed.SignalSource>)
