package ads_mobile_sdk

import unnamed.he5

/** Stand-in for one kind of the GMA SDK's internal ad requests. */
class z42(adUnitId: String) : he5(adUnitId)
