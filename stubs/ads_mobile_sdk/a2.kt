package ads_mobile_sdk

/** Stand-in for the GMA SDK's load context (it carries nothing here). */
class a2
