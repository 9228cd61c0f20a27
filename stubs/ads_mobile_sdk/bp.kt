package ads_mobile_sdk

import kotlinx.coroutines.CoroutineScope

/** Stand-in for a GMA SDK event fan-out base: the scope [a] events run in and the listeners [b] by key. */
abstract class bp(@JvmField val a: CoroutineScope, @JvmField val b: Map<String, Any?>)
