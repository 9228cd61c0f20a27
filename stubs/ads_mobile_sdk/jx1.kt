package ads_mobile_sdk

/** Stand-in for a GMA SDK handler of the elements of a JSON array (the app passes it on). */
class jx1
