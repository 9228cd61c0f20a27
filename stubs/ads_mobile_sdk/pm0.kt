package ads_mobile_sdk

/** Stand-in for the GMA SDK's app-open config version state. */
enum class pm0 { INVALID, NO_WATERFALL, HAS_WATERFALL }
