package ads_mobile_sdk

import java.lang.ref.WeakReference

/** Stand-in for a GMA SDK task: it runs its loader [a] after the delay [e] (ms). */
class mk2(@JvmField val a: WeakReference<wl3>, @JvmField val e: Long)
