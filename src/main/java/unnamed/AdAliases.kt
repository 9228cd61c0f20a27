package unnamed

import kotlin.coroutines.Continuation

/** The ad placements of SuspendBlockRunner and AppOpenShowCoroutine are the ad formats. */
typealias AdPlacement = AdFormat

fun AdsSdk.initialize(config: AdsConfig, cont: Continuation<*>): Any? = callSuspend(cont) { initialize(config) }
