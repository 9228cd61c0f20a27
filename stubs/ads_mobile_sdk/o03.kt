package ads_mobile_sdk

import java.time.Clock

/** Stand-in for a GMA SDK store owner; [c] is its clock. */
class o03(@JvmField val c: Clock)
