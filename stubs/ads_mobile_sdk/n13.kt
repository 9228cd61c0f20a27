package ads_mobile_sdk

/** Stand-in for the GMA SDK's load configuration (it carries nothing here). */
class n13
