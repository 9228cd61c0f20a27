package ads_mobile_sdk

/** Stand-in for the GMA SDK's load configuration: the time a load may take. */
class n13(@JvmField val timeoutMillis: Long)
