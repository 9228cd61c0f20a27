package ads_mobile_sdk

/** Stand-in for the GMA SDK's own exception. */
open class mv0(cause: Throwable) : Exception(cause)
