package ads_mobile_sdk

/** Stand-in for a GMA SDK stored map value. */
class tv0(@JvmField val value: String)
