package ads_mobile_sdk

import android.content.Context

/** Stand-in for the GMA SDK's load context. */
class a2(@JvmField val context: Context)
