package ads_mobile_sdk

/** Stand-in for a GMA SDK stored map value (it carries nothing here). */
class tv0
