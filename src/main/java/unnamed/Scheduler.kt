package unnamed

import android.content.SharedPreferences

/** The ads' preferences (launch count, interstitial chances); callers lock on it around read-and-write. */
class Scheduler(@JvmField val prefs: SharedPreferences)
