package ads_mobile_sdk

import android.content.Context

/** Stand-in for the GMA SDK's context holder. */
class lk2(@JvmField val a: Context)
