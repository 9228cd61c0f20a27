package ads_mobile_sdk

/** Stand-in for a GMA SDK exception wrapping a failure of a task. */
class tu0(cause: Throwable) : mv0(cause)
