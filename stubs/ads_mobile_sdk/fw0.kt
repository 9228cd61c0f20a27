package ads_mobile_sdk

/** Stand-in for the GMA SDK's trace event names. */
enum class fw0 { CUI_NAME_PLAY_PREWARM }
