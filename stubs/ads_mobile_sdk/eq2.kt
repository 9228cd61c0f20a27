package ads_mobile_sdk

/** Stand-in for a part of the GMA SDK's span details (it carries nothing here). */
class eq2
