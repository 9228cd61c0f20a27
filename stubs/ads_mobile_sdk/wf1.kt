package ads_mobile_sdk

/** Stand-in for a GMA SDK mute reason: its text and the URL pinged when it is chosen. */
data class wf1(@JvmField val reason: String, @JvmField val pingUrl: String)
